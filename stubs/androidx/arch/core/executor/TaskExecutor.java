// Stand-in for the task executor base of AppImageLoader and ExecutorHandler; they call none of its members.
package androidx.arch.core.executor;

/**
 * Unlike androidx TaskExecutor, declares none of its abstract executor methods.
 */
public abstract class TaskExecutor {
}
