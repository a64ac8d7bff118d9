// Stand-in for the rxlife library's lifecycle-bound Observable (not served by any registry).
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class f_2<T> {
    private final Observable<T> source;
    private final LifecycleOwner owner;

    f_2(Observable<T> source, LifecycleOwner owner) {
        this.source = source;
        this.owner = owner;
    }

    /** Subscribes observer (call on the main thread); the subscription is disposed at ON_DESTROY. */
    public void c(Observer<? super T> observer) {
        source.subscribe(new Observer<T>() {
            Disposable upstream;
            final LifecycleEventObserver end = (o, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) upstream.dispose();
            };

            @Override
            public void onSubscribe(Disposable d) {
                upstream = d;
                owner.getLifecycle().addObserver(end);
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T value) {
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable e) {
                owner.getLifecycle().removeObserver(end);
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                owner.getLifecycle().removeObserver(end);
                observer.onComplete();
            }
        });
    }
}
