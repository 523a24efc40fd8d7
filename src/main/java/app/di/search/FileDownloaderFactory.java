/*
 * Turns the search module's download-controller provision into an injectable factory: create pairs
 * a module with an activity provider, and get hands the activity current at that call to
 * provideFileDownloader.
 */
package app.di.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import level.travel.FileDownloader;
import level.travel.presentation.user_story.search_tour.modules.search.view.SearchTourActivity;

/**
 * Supplies a FileDownloader from the module's provideDownloadController; no instance is kept
 * between get() calls.
 */
public final class FileDownloaderFactory implements Factory<FileDownloader> {
   private final SearchTourModule module;
   private final Provider<SearchTourActivity> activityProvider;

   public FileDownloaderFactory(SearchTourModule module, Provider<SearchTourActivity> activityProvider) {
      this.module = module;
      this.activityProvider = activityProvider;
   }

   public static FileDownloaderFactory create(SearchTourModule module, Provider<SearchTourActivity> activityProvider) {
      return new FileDownloaderFactory(module, activityProvider);
   }

   /**
    * checkNotNullFromProvides throws NullPointerException if provideDownloadController returns
    * null, so get() cannot return a null downloader.
    */
   public static FileDownloader provideFileDownloader(SearchTourModule instance, SearchTourActivity activity) {
      return Preconditions.checkNotNullFromProvides(instance.provideDownloadController(activity));
   }

   @Override
   public FileDownloader get() {
      // The activity is fetched from its provider on every call.
      return provideFileDownloader(this.module, this.activityProvider.get());
   }
}
