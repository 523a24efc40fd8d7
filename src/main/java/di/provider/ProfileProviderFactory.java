/*
 * Dagger factory whose get and provideInstance build a new InMemorySearchResultStore on every
 * call. The factory itself is one shared instance from a lazily loaded holder.
 */
package di.provider;

import dagger.internal.Factory;

/**
 * General Singleton pattern
 */

public final class ProfileProviderFactory implements Factory<InMemorySearchResultStore> {

	@Override
	public InMemorySearchResultStore get() {
		return provideInstance();
	}

	public static InMemorySearchResultStore provideInstance() {
		return new InMemorySearchResultStore();
	}

	public static ProfileProviderFactory create() {
		return InstanceHolder.INSTANCE;
	}

	private static final class InstanceHolder {
		/**
		 * Created on first access to the holder, so create returns this same factory every time.
		 */
		private static final ProfileProviderFactory INSTANCE = new ProfileProviderFactory();
	}

}
