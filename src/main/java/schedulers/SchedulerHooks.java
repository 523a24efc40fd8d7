/*
 * Creates and optionally replaces RxJava schedulers through two static hooks. initScheduler either
 * calls the given Callable or hands it to initHandler. decorateScheduler passes a scheduler
 * through onSchedulerHandler when one is set. Errors come back unchecked through
 * Exceptions.propagate.
 */
package schedulers;

import java.util.concurrent.Callable;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.Scheduler;

import io.reactivex.functions.Function;

public final class SchedulerHooks {
    // Optional hook that creates schedulers; when null the callable is invoked directly.
    private static volatile Function<Callable<Scheduler>, Scheduler> initHandler;

    // Optional hook that may replace a scheduler; when null the scheduler is returned as is.
    private static volatile Function<Scheduler, Scheduler> onSchedulerHandler;

    public static Scheduler initScheduler(Callable<Scheduler> source)
    {
        if (source == null) {
            throw new NullPointerException("scheduler == null");
        }
        // The volatile field is read once into a local, so the null check and the call use the
        // same handler even if the field changes concurrently.
        final Function<Callable<Scheduler>, Scheduler> initHandler = SchedulerHooks.initHandler;
        if (initHandler == null)
        {
            return callDefaultScheduler(source);
        }
        return applyInitHandler(initHandler , source);
    }

    static Scheduler applyInitHandler(Function<Callable<Scheduler>, Scheduler> initHandler , Callable<Scheduler> source) {
        final Scheduler scheduler = applyHook(initHandler, source);
        // A hook that returns null is rejected here, like the check callDefaultScheduler makes on
        // the Callable's own result.
        if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return scheduler;
    }

    static <T, R> R applyHook(Function<T, R> hook, T value)
    {
        try
        {
            return hook.apply(value);
        }
        catch (Throwable ex)
        {
            // Exceptions.propagate rethrows RuntimeExceptions and Errors unchanged and wraps
            // checked exceptions in a RuntimeException, so callers need no throws clause.
            throw Exceptions.propagate(ex);
        }
    }

    static Scheduler callDefaultScheduler(Callable<Scheduler> source)
    {
        try
        {
            // The null check sits inside the try, so its NullPointerException also goes through
            // Exceptions.propagate, which leaves it unchanged.
            final Scheduler scheduler = source.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        }
        catch (Throwable ex)
        {
            throw Exceptions.propagate(ex);
        }
    }


    public static Scheduler decorateScheduler(Scheduler scheduler)
    {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        final Function<Scheduler, Scheduler> onSchedulerHandler = SchedulerHooks.onSchedulerHandler;
        if (onSchedulerHandler == null)
        {
            return scheduler;
        }
        return applyHook(onSchedulerHandler, scheduler);
    }
}
