package app.config;

import com.google.android.gms.tasks.Task;

/**
 * Describes a named source whose value is fetched asynchronously as a Task.
 */
public interface ConfigSource { void setListener(ConfigSourceListener listener);

  Task<String> fetchValue();

  String getName();

  interface ConfigSourceListener
  {
  }
}
