/*
 * Array-backed store indexed by long positions, which wrap into the array by masking; growBuffer
 * swaps in a larger array and carries the live entries over.
 */
package state;

public final class RingBuffer extends tb.a_2 {
    public final int capacity;
    public Object[] buffer;
    public long startIndex;
    public long readIndex;
    public int count;

    public RingBuffer(int capacity, int initialCount, int initialSize) {
        this.capacity = capacity;
    }

    public final long head() {
        return Math.min(this.readIndex, this.startIndex);
    }

    /**
     * Each of the size entries from head() keeps its long position. For example, with head 6, size
     * 3, old length 4 and new length 8, old slots 2, 3 and 0 move to 6, 7 and 0.
     */
    public final Object[] growBuffer(Object[] oldBuffer, int size, int newSize) {
        // A non-positive size, such as an int overflow would give, is refused before allocating.
        if (!(newSize > 0)) {
            throw new IllegalStateException("Buffer size overflow".toString());
        }
        Object[] objArr = new Object[newSize];
        this.buffer = objArr;
        if (oldBuffer == null) {
            return objArr;
        }
        long head = head();
        // Sizes are powers of two, so positions wrap by masking.
        for (int index = 0; index < size; index++) {
            objArr[((int) (index + head)) & (newSize - 1)] = oldBuffer[((int) (index + head)) & (oldBuffer.length - 1)];
        }
        return objArr;
    }
}
