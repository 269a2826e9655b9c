package consumer;

import io.reactivex.rxjava3.functions.Consumer;

/** Success consumer of a request's unwrapped reply. */
public abstract class ResultConsumer<T> implements Consumer<T> {
}
