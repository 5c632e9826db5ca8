package app.subject;

/**
 * Chain of fixed-size chunks; the extra last slot of each chunk links to the next one.
 */
public class ChunkBuffer<T> {
    /**
     * Slots per chunk; offset, the next free slot in the tail chunk, equals it once the tail is full.
     */
    public final int capacity;
    public final Object[] head;
    public Object[] tail;
    public int offset;

    public ChunkBuffer(int capacity) {
        this.capacity = capacity;
        // One slot beyond capacity holds the link to the next chunk. Tail starts at head.
        this.head = new Object[capacity + 1];
        this.tail = head;
    }
}
