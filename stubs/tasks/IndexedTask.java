// Stand-in for the image library's numbered task marker.
package tasks;

public final class IndexedTask {
    public final int index;

    public IndexedTask(int index) {
        this.index = index;
    }
}
