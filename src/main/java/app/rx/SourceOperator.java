package app.rx;

import cc.b_2;
import ub.f_2;

abstract class SourceOperator<T, R> extends f_2<R> {

  protected final f_2<T> source;

  SourceOperator(f_2<T> source) {
    // A null source is rejected here, so subclasses can use source without checking it.
    this.source = b_2.d(source, "source is null");
  }
}
