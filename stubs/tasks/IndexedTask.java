// Stand-in for the task executor's numbered task marker.
package tasks;

public final class IndexedTask {
    public final int index;

    public IndexedTask(int index) {
        this.index = index;
    }
}
