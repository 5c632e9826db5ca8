package com.wtsappyy;

import static org.junit.Assert.assertThrows;

import app.subject.PublishSubject;
import app.subject.ReplaySubject;
import app.subject.Subject;
import io.reactivex.observers.TestObserver;

import org.junit.Test;

import java.util.Arrays;

public class SubjectRulesTest {

    /** A new ReplaySubject observer gets the latest value, then each later one once; dispose stops it. */
    @Test
    public void replayGivesLatestThenLater() {
        ReplaySubject<Integer> subject = new ReplaySubject<>();
        TestObserver<Integer> early = subject.test();
        subject.accept(1);
        subject.accept(2);
        TestObserver<Integer> late = subject.test();
        subject.accept(3);
        late.dispose();
        subject.accept(4);
        early.assertValues(1, 2, 3, 4);
        late.assertValues(2, 3);
    }

    /** PublishSubject gives only what is accepted while subscribed. */
    @Test
    public void publishGivesOnlyWhileSubscribed() {
        PublishSubject<Integer> subject = new PublishSubject<>();
        subject.accept(1);
        TestObserver<Integer> observer = subject.test();
        subject.accept(2);
        subject.accept(3);
        observer.dispose();
        subject.accept(4);
        observer.assertValues(2, 3);
    }

    /** Neither relay takes a null value. */
    @Test
    public void nullIsRefused() {
        for (Subject<Integer> subject : Arrays.<Subject<Integer>>asList(new ReplaySubject<>(), new PublishSubject<>())) {
            assertThrows(NullPointerException.class, () -> subject.accept(null));
        }
    }
}
