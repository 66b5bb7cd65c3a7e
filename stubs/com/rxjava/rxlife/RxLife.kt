// Replacement for RxLife (not served here): results delivered on the main thread, dropped once the owner is destroyed.
package com.rxjava.rxlife

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableConverter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

object RxLife {
    @JvmStatic
    fun <T : Any> toMain(owner: LifecycleOwner): ObservableConverter<T, ObservableLife<T>> =
        ObservableConverter { upstream -> ObservableLife(upstream.observeOn(AndroidSchedulers.mainThread()), owner) }
}

/** An observable bound to [owner]: subscribing ties the subscription to the owner's life. */
class ObservableLife<T : Any>(private val upstream: Observable<T>, private val owner: LifecycleOwner) {

    fun subscribe(onNext: Consumer<in T>): Disposable = subscribe(onNext, Functions.ON_ERROR_MISSING)

    fun subscribe(onNext: Consumer<in T>, onError: Consumer<in Throwable>): Disposable {
        val lifecycle = owner.lifecycle
        var watcher: LifecycleEventObserver? = null
        val disposable = upstream
            .doFinally { watcher?.let { lifecycle.removeObserver(it) } }
            .subscribe(onNext, onError)
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            disposable.dispose()
        } else {
            watcher = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) disposable.dispose()
            }
            lifecycle.addObserver(watcher!!)
        }
        return disposable
    }
}
