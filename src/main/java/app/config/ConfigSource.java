package app.config;

import app.tasks.Task;

/**
 * A named source of config values that are fetched as a Task.
 */
public interface ConfigSource { void setListener(ConfigSourceListener listener);

  Task<String> fetchValue();

  String getName();

  interface ConfigSourceListener
  {
  }
}
