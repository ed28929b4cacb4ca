/*
 * Base class for RxJava operators that wrap one upstream Observable, rejecting a null source at
 * construction.
 */
package app.rx;

import io.reactivex.Observable;
import io.reactivex.internal.functions.ObjectHelper;

abstract class SourceOperator<T, R> extends Observable<R> {

  protected final Observable<T> source;

  SourceOperator(Observable<T> source) {
    this.source = ObjectHelper.requireNonNull(source, "source is null");
  }
}
