/*
 * Multicasts each accepted value to the observers subscribed at that moment, with no replay of
 * earlier values. The observer list is an immutable array held in an AtomicReference.
 * subscribeActual and remove build a new array and swap it in with compareAndSet, retrying if
 * another thread changed it first, while accept reads one snapshot without locking. Each
 * PublishSubscription is its own disposed flag and removes itself from its parent on dispose.
 */
package app.subject;

import io.reactivex.Observer;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject<T> extends Subject<T> {
    public static final PublishSubscription[] EMPTY_SUBSCRIPTIONS = new PublishSubscription[0];

    public final AtomicReference<PublishSubscription<T>[]> subscriptions;

    public PublishSubject() {
        subscriptions = new AtomicReference<>(EMPTY_SUBSCRIPTIONS);
    }

    @Override
    public void accept(T value) {
        if (value == null) {
            throw new NullPointerException("value == null");
        }

        for (PublishSubscription<T> subscription : subscriptions.get()) {
            // A subscription disposed after the snapshot was taken is skipped, though it may still
            // be in the array.
            if (subscription.get()) continue;
            subscription.observer.onNext(value);
        }
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        PublishSubscription<T> subscription = new PublishSubscription<>(observer, this);
        // onSubscribe runs before the subscription is added, so an observer may dispose inside it;
        // the check after the loop catches that.
        observer.onSubscribe(subscription);

        PublishSubscription<T>[] oldArray;
        PublishSubscription<T>[] newArray;
        do {
            oldArray = subscriptions.get();
            int n = oldArray.length;

            newArray = new PublishSubscription[n + 1];
            System.arraycopy(oldArray, 0, newArray, 0, n);

            newArray[n] = subscription;
        } while (!subscriptions.compareAndSet(oldArray, newArray));


        // If dispose ran before the add, its remove found nothing, so the subscription is removed
        // here instead.
        if (subscription.get()) {
            remove(subscription);
        }
    }

    public void remove(PublishSubscription<T> subscription) {
        while (true) {
            PublishSubscription<T>[] oldArray = subscriptions.get();
            int n = oldArray.length;

            // The identity check on the shared empty array ends the loop when there is nothing to
            // remove.
            if (oldArray == EMPTY_SUBSCRIPTIONS) {
                return;
            }

            int j = -1;
            for (int i = 0; i < n; i++) {
                if (oldArray[i] == subscription) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            PublishSubscription<T>[] newArray;
            if (n == 1) {
                newArray = EMPTY_SUBSCRIPTIONS;
            } else {
                newArray = new PublishSubscription[n - 1];

                System.arraycopy(oldArray, 0, newArray, 0, j);
                // Example: with n = 4 and j = 1, slot 0 is copied first, then slots 2 and 3 move
                // into slots 1 and 2.
                System.arraycopy(oldArray, j + 1, newArray, j, n - j - 1);
            }

            if (subscriptions.compareAndSet(oldArray, newArray)) {
                return;
            }
        }
    }

    /**
     * The boolean is the disposed flag. compareAndSet lets only the first call to dispose remove
     * the subscription.
     */
    public static final class PublishSubscription<T> extends AtomicBoolean implements io.reactivex.disposables.Disposable {
        public final Observer<? super T> observer;
        public final PublishSubject<T> parent;

        public PublishSubscription(Observer<? super T> observer, PublishSubject<T> parent) {
            this.observer = observer;
            this.parent = parent;
        }

        @Override
        public void dispose() {
            if (compareAndSet(false, true)) {
                parent.remove(this);
            }
        }

        @Override
        public boolean isDisposed() { return get(); }
    }
}
