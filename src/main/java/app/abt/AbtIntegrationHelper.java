/*
 * Mirrors a list of experiment descriptions into Analytics conditional user properties scoped to
 * appId. replaceExperiments checks that the Analytics connector exists, rejects a null list, and
 * converts every map to an ExperimentInfo before any property is changed, so if
 * ExperimentInfo.fromMap throws for one map, Analytics is left as it was. syncExperiments clears
 * each active property whose name is not in the new set, then sets only the new experiments that
 * are not already active, evicting the oldest active properties when the limit is reached. The
 * limit is fetched once and cached in maxUserProperties.
 */
package app.abt;

import android.content.Context;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;

import com.google.firebase.abt.AbtException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The connector is fetched from the provider on each use rather than held, so every call sees
 * whatever the provider currently returns.
 */
public class AbtIntegrationHelper { private final Provider<AnalyticsConnector> analyticsProvider;
  private final String appId;
  /**
   * Null means the limit has not been read yet; getMaxUserProperties fills it on first use and
   * never refreshes it.
   */
  private Integer maxUserProperties;

  public AbtIntegrationHelper(Context context, Provider<AnalyticsConnector> analyticsProv, String appId)
  {
    analyticsProvider = analyticsProv;
    this.appId = appId;
    maxUserProperties = null;
  }

  private void setUserProperty(AnalyticsConnector.ConditionalUserProperty userProperty)
  {
    analyticsProvider.get().setConditionalUserProperty(userProperty);
  }

  private void addExperiments(List<ExperimentInfo> newExperiments)
  {
    // This is read again here, after syncExperiments has cleared the dropped names, so the queue
    // holds only properties that are still set, oldest first in the order Analytics returns them.
    Deque<AnalyticsConnector.ConditionalUserProperty> queue = new ArrayDeque<>(getActiveExperiments());
    int maxProperties = getMaxUserProperties();

    for (ExperimentInfo experiment : newExperiments)
    {
      // Evicts from the head until there is room for one more. Example: with a limit of 3, 3
      // active properties and 2 new experiments, the first active property is cleared before each
      // add, which ends with 1 old property and 2 new ones.
      while (queue.size() >= maxProperties)
      {
        AnalyticsConnector.ConditionalUserProperty userProperty = queue.pollFirst();
        clearUserProperty(userProperty.name);
      }

      AnalyticsConnector.ConditionalUserProperty conditionalUserProperty =
              experiment
                      .toUserProperty(appId);
      setUserProperty(conditionalUserProperty);
      // The new property joins the tail, so later evictions in this loop remove older properties
      // before it.
      queue.offer(conditionalUserProperty);
    }
  }

  /**
   * Converts every map first; an AbtException from any one of them aborts the whole batch.
   */
  private static List<ExperimentInfo> parseExperiments(List<Map<String, String>> rawExperiments)
          throws AbtException
  {
    List<ExperimentInfo> experiments = new ArrayList<>();
    for (Map<String, String> rawExperiment : rawExperiments)
    {
      experiments.add(ExperimentInfo.fromMap(rawExperiment));
    }
    return experiments;
  }

  private List<AnalyticsConnector.ConditionalUserProperty> getActiveExperiments()
  {
    return analyticsProvider.get().getConditionalUserProperties(appId, "");
  }

  private ArrayList<ExperimentInfo> excludeExperimentsByName(
          List<ExperimentInfo> experiments, Set<String> experimentNames)
  {
    ArrayList<ExperimentInfo> filteredExperiments = new ArrayList<>();

    for (ExperimentInfo experiment : experiments)
    {
      if (!experimentNames.contains(experiment.getName()))
      {
        filteredExperiments.add(experiment);
      }
    }
    return filteredExperiments;
  }

  private ArrayList<AnalyticsConnector.ConditionalUserProperty> excludeUserPropertiesByName(
          List<AnalyticsConnector.ConditionalUserProperty> userProperties, Set<String> userPropertyNames)
  {
    ArrayList<AnalyticsConnector.ConditionalUserProperty> filteredUserProperties = new ArrayList<>();

    for (AnalyticsConnector.ConditionalUserProperty userProperty : userProperties)
    {
      if (!userPropertyNames.contains(userProperty.name))
      {
        filteredUserProperties.add(userProperty);
      }
    }
    return filteredUserProperties;
  }

  private int getMaxUserProperties()
  {
    if (maxUserProperties == null)
    {
      maxUserProperties = analyticsProvider.get().getMaxUserProperties(appId);
    }
    return maxUserProperties;
  }

  private void clearUserProperty(String propertyName)
  {
    analyticsProvider.get().clearConditionalUserProperty(propertyName, null, null);
  }

  private void clearUserProperties(Collection<AnalyticsConnector.ConditionalUserProperty> userProperties)
  {
    for (AnalyticsConnector.ConditionalUserProperty userProperty : userProperties)
    {
      clearUserProperty(userProperty.name);
    }
  }

  private void syncExperiments(List<ExperimentInfo> newExperiments)
          throws AbtException
  {
    // An empty list means no experiment should stay active, so everything under appId is cleared.
    if (newExperiments.isEmpty())
    {
      clearAllExperiments();
    }
    else
    {
      Set<String> newExperimentNames = new HashSet<>();
      for (ExperimentInfo newExperiment : newExperiments)
      {
        newExperimentNames.add(newExperiment.getName());
      }

      List<AnalyticsConnector.ConditionalUserProperty> currentUserProperties = getActiveExperiments();

      Set<String> currentExperimentNames = new HashSet<>();
      for (AnalyticsConnector.ConditionalUserProperty currentUserProperty : currentUserProperties)
      {
        currentExperimentNames.add(currentUserProperty.name);
      }

      // Names that are active but no longer wanted are cleared before anything is added, which
      // frees slots so fewer evictions are needed.
      Collection<AnalyticsConnector.ConditionalUserProperty> removedUserProperties =
              excludeUserPropertiesByName(currentUserProperties, newExperimentNames);
      clearUserProperties(removedUserProperties);

      // Experiments that are already active are skipped, so a repeat sync with the same list sets
      // nothing.
      List<ExperimentInfo> addedExperiments =
              excludeExperimentsByName(newExperiments, currentExperimentNames);
      addExperiments(addedExperiments);
    }
  }

  private void checkAnalyticsAvailable()
          throws AbtException
  {
    // The provider may return null when Analytics is absent; both public entry points call this
    // before using the connector.
    if (analyticsProvider.get() == null)
    {
      throw new AbtException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
    }
  }

  public void clearAllExperiments()
          throws AbtException
  {
    checkAnalyticsAvailable();
    clearUserProperties(getActiveExperiments());
  }

  public void replaceExperiments(List<Map<String, String>> replacementExperiments)
          throws AbtException
  {
    checkAnalyticsAvailable();
    if (replacementExperiments == null)
    {
      throw new IllegalArgumentException("The replacementExperiments list is null.");
    }
    syncExperiments(parseExperiments(replacementExperiments));
  }
}
