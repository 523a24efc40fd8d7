/*
 * Supplies DownloadFileUseCase objects that receive an Android Context and a
 * DownloadStatusTracker. The factory keeps both providers. On each get() it resolves the Context
 * first and the tracker second, then constructs a new use case through newInstance.
 */
package level.travel.business_logic.use_case.core;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import level.travel.presentation.DownloadStatusTracker;

public final class DownloadFileUseCaseFactory implements Factory<DownloadFileUseCase> {
  /**
   * Which Context arrives here is decided by the binding behind this provider, not by this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DownloadStatusTracker> downloadPresenterProvider;

  public DownloadFileUseCaseFactory(Provider<Context> contextProvider,
      Provider<DownloadStatusTracker> downloadPresenterProvider) {
    this.contextProvider = contextProvider;
    this.downloadPresenterProvider = downloadPresenterProvider;
  }

  @Override
  public DownloadFileUseCase get() {
    return newInstance(contextProvider.get(), downloadPresenterProvider.get());
  }

  public static DownloadFileUseCaseFactory create(Provider<Context> contextProvider,
      Provider<DownloadStatusTracker> downloadPresenterProvider) {
    return new DownloadFileUseCaseFactory(contextProvider, downloadPresenterProvider);
  }

  public static DownloadFileUseCase newInstance(Context context,
      DownloadStatusTracker downloadPresenter) {
    return new DownloadFileUseCase(context, downloadPresenter);
  }
}
