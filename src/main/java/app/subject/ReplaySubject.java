package app.subject;

import io.reactivex.Observer;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Hands the latest value to each new observer, then forwards every later value.
 */
public final class ReplaySubject<T> extends Subject<T> {
    public static final ReplaySubscription[] EMPTY_SUBSCRIPTIONS = new ReplaySubscription[0];
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public final Lock readLock;
    public final Lock writeLock;
    /**
     * Copy-on-write array: it is replaced, never changed in place, so accept can iterate a
     * snapshot without locking.
     */
    public final AtomicReference<ReplaySubscription<T>[]> subscriptions;

    public final AtomicReference<T> latest;

    /**
     * Counts accepted values. It is changed under the write lock and read with latest under the
     * read lock in subscribeActual.
     */
    public long sequence;

    public ReplaySubject() {
        ReadWriteLock lock = new ReentrantReadWriteLock();
        readLock = lock.readLock();
        writeLock = lock.writeLock();

        subscriptions = new AtomicReference<>(EMPTY_SUBSCRIPTIONS);
        latest = new AtomicReference<T>();
    }

    @Override
    public void accept(T value) {
        if (value == null) {
            throw new NullPointerException("value == null");
        }

        // The write lock makes the sequence bump and the new latest value one step for the paired
        // read in subscribeActual.
        final Lock lock = writeLock;
        lock.lock();
        sequence++;
        latest.lazySet(value);
        lock.unlock();

        for (ReplaySubscription<T> subscription : subscriptions.get()) {
            long seq = sequence;
            if (subscription.disposed) continue;

            if (!subscription.fastPath) {
                synchronized (subscription) {
                    if (subscription.disposed) continue;
                    // The index equals the sequence when subscribeActual already took this value as
                    // its initial one, so sending it again would deliver it twice.
                    if (subscription.index == seq) continue;

                    // The initial value is still being delivered: queue this one for later.
                    if (subscription.emitting) {
                        ChunkBuffer<T> q = subscription.queue;
                        if (q == null) {
                            q = new ChunkBuffer<>(4);
                            subscription.queue = q;
                        }

                        // Grows by linking a new chunk once the tail is full. With capacity 4, the
                        // fifth value sees offset 4, goes to slot 0 of a new five-slot chunk
                        // linked from tail[4], and offset becomes 1.
                        int c = q.capacity;
                        int o = q.offset;
                        if (o == c) {
                            Object[] h = new Object[c + 1];
                            q.tail[c] = h;
                            q.tail = h;
                            o = 0;
                        }
                        q.tail[o] = value;
                        q.offset = o + 1;
                        continue;
                    }
                    // Tells subscribeActual that live values already reach this observer, so it
                    // skips the initial replay.
                    subscription.replaying = true;
                }
                // After this, later values go straight to the observer without taking the monitor.
                subscription.fastPath = true;
            }

            if (!subscription.disposed) {
                subscription.observer.onNext(value);
            }
        }
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // The observer gets the subscription before it is added, so it can dispose at once; the
        // check after the add then removes it.
        ReplaySubscription<T> subscription = new ReplaySubscription<>(observer, this);
        observer.onSubscribe(subscription);

        ReplaySubscription<T>[] array;
        ReplaySubscription<T>[] newArray;
        // Retried until no concurrent add or remove replaced the array in between.
        do {
            array = subscriptions.get();
            int n = array.length;

            newArray = new ReplaySubscription[n + 1];
            System.arraycopy(array, 0, newArray, 0, n);

            newArray[n] = subscription;
        } while (!subscriptions.compareAndSet(array, newArray));

        if (subscription.disposed) {
            remove(subscription);
            return;
        }

        if (subscription.disposed) return;

        T v;
        synchronized (subscription) {
            if (subscription.disposed) return;
            // accept already forwards live values, so the latest value is not replayed.
            if (subscription.replaying) return;

            ReplaySubject<T> subject = subscription.parent;
            final Lock readLock = subject.readLock;
            // Reading sequence and latest under one lock keeps the index matched to the value
            // delivered here.
            readLock.lock();
            subscription.index = subject.sequence;
            v = subject.latest.get();
            readLock.unlock();

            // While emitting is set, accept queues values instead of forwarding them, so none can
            // overtake v.
            subscription.emitting = v != null;
            subscription.replaying = true;
        }

        // Nothing has been accepted yet, so there is nothing to replay.
        if (v == null) {
            return;
        }

        if (!subscription.disposed) {
            subscription.observer.onNext(v);
        }

        // Drain values that arrived while the initial value was being delivered.
        while (true) {
            if (subscription.disposed) return;

            ChunkBuffer<T> c;
            // The queue is taken and nulled under the monitor, so accept starts a fresh buffer.
            // emitting is cleared only once the queue is found empty.
            synchronized (subscription) {
                c = subscription.queue;
                if (c == null) {
                    subscription.emitting = false;
                    return;
                }
                subscription.queue = null;
            }

            Object[] head = c.head;
            int capacity = c.capacity;

            while (head != null) {
                for (int i = 0; i < capacity; i++) {
                    Object item = head[i];
                    // A null slot marks the unfilled end of the last chunk.
                    if (item == null) {
                        break;
                    }

                    if (!subscription.disposed) {
                        subscription.observer.onNext((T) item);
                    }
                }

                // The extra slot links to the next chunk and is null after the last one.
                head = (Object[]) head[capacity];
            }
        }
    }

    /**
     * Removes by identity. Returns without change if the array is empty or lacks the subscription.
     */
    public void remove(ReplaySubscription<T> subscription) {

        while (true) {
            ReplaySubscription<T>[] array = subscriptions.get();
            int n = array.length;
            if (n == 0) {
                return;
            }

            int j = -1;
            for (int i = 0; i < n; i++) {
                if (array[i] == subscription) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            ReplaySubscription<T>[] newArray;
            if (n == 1) {
                // The last removal reuses the shared empty array.
                newArray = EMPTY_SUBSCRIPTIONS;
            } else {
                newArray = new ReplaySubscription[n - 1];

                System.arraycopy(array, 0, newArray, 0, j);
                System.arraycopy(array, j + 1, newArray, j, n - j - 1);
            }

            if (subscriptions.compareAndSet(array, newArray)) {
                break;
            }
        }
    }

    public static final class ReplaySubscription<T> implements io.reactivex.disposables.Disposable {
        public final Observer<? super T> observer;
        public final ReplaySubject<T> parent;

        /**
         * Sequence read together with the initial value in subscribeActual.
         */
        public long index;

        public boolean emitting;
        public boolean replaying;

        /**
         * Values accepted during the initial delivery. Guarded by this subscription's monitor.
         */
        public ChunkBuffer<T> queue;

        public boolean fastPath;
        public volatile boolean disposed;

        public ReplaySubscription(Observer<? super T> observer, ReplaySubject<T> parent) {
            this.observer = observer;
            this.parent = parent;
        }

        @Override
        public void dispose() {
            if (disposed) return;
            // Set before removal so loops already holding the old array skip this observer.
            disposed = true;
            parent.remove(this);
        }

        @Override
        public boolean isDisposed() { return disposed; }
    }
}
