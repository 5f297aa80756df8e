/*
 * Turns a push-based ObservableSource into an Iterable whose iterators block until items arrive.
 * Each call to iterator subscribes a new BlockingIterator to the source. The source's thread
 * pushes items and terminal signals into that iterator's queue and volatile flag, then wakes it
 * through a lock and condition. The consuming thread meanwhile pulls through hasNext and next. The
 * iterator also keeps the upstream Disposable, so the subscription can be cut, including when the
 * consumer is interrupted while waiting.
 */
package o;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.internal.util.BlockingHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class BlockingIterable<T> implements Iterable<T> {
    /**
     * 要遍历的数据源
     *
     * <p>包含需要处理的元素集合
     */
    final ObservableSource<? extends T> source;

    /**
     * 缓冲区大小，用于指定内部缓冲区的容量
     * 该变量为final，意味着在类初始化后不可再更改
     * 用于确定缓冲区可以容纳的数据量
     */
    final int bufferSize;

    /**
     * bufferSize becomes the chunk size of each iterator's SpscLinkedArrayQueue. That queue grows
     * by linking new chunks, so the size never makes onNext wait or drop items.
     */
    public BlockingIterable(ObservableSource<? extends T> source, int bufferSize) {
        this.source = source;
        this.bufferSize = bufferSize;
    }

    /**
     * 返回一个Iterator，用于遍历阻塞集合的元素
     * <p>该方法创建一个BlockingIterator实例，并将其连接到源数据结构</p>
     *
     * @return 返回一个可以阻塞的Iterator，用于遍历元素
     */
    @Override
    public Iterator<T> iterator() {
        // 创建一个阻塞迭代器，提供对源数据结构的阻塞式访问
        BlockingIterator<T> blockingIterator = new BlockingIterator<T>(bufferSize);
        // 将创建的阻塞迭代器连接到源数据结构
        source.subscribe(blockingIterator);
        // 返回阻塞迭代器
        return blockingIterator;
    }

    /**
     * Each iterator owns one subscription. The source fills the queue through onNext, onError and
     * onComplete and wakes the consumer. hasNext and next run on the consuming thread and may
     * block. The AtomicReference holds the upstream Disposable.
     */
    static final class BlockingIterator<T> extends AtomicReference<Disposable> implements Observer<T>, Iterator<T>, Disposable {
        private static final long serialVersionUID = 6695226475494099826L;
        /**
         * Written before the volatile done in onError and read only after done is seen true, so
         * the volatile write and read make it visible on the consuming thread.
         */
        Throwable error;
        volatile boolean done;
        final SpscLinkedArrayQueue<T> queue;
        final Lock lock;
        final Condition notEmpty;

        BlockingIterator(int capacity) {
            queue = new SpscLinkedArrayQueue<>(capacity);
            lock = new ReentrantLock();
            notEmpty = lock.newCondition();
        }

        @Override // java.util.Iterator
        /**
         * 检查当前队列中是否还有元素可供迭代
         * <p>此方法在迭代器的使用过程中被调用，以确定是否可以继续从队列中获取下一个元素
         * <p>如果队列为空且迭代已完成，则返回false；如果队列中还有元素，则返回true
         * 如果队列为空但尚未完成迭代，则等待并重新检查
         *
         * @return 如果队列中还有下一个元素可供迭代，则返回true；否则返回false
         * @throws RuntimeException 如果在等待过程中发生线程中断，则抛出RuntimeException
         */
        public boolean hasNext() {
            // done is read before the queue is checked. With the reads the other way round, an
            // item and onComplete could both arrive between them, and the method would report no
            // more elements while one is still queued.
            while (true) {
                // 判断是否已完成迭代
                boolean isDone = done;
                // 检查队列是否为空
                boolean empty = queue.isEmpty();
                if (isDone) {
                    // 如果已记录错误，则抛出异常
                    Throwable ex = error;
                    // A stored error is thrown as soon as done is seen, even while items remain in
                    // the queue.
                    if (ex != null) {
                        throw ExceptionHelper.wrapOrThrow(ex);
                    } else if (empty) {
                        // 如果队列为空且迭代已完成，返回false
                        return false;
                    }
                }
                // 如果队列不为空，返回true
                if (!empty) {
                    return true;
                }
                try {
                    // 阻塞等待前的检查
                    BlockingHelper.verifyNonBlocking();
                    // 获取锁
                    lock.lock();
                    try {
                        // 循环等待直到迭代完成或队列不为空
                        while (true) {
                            // The checks are repeated while holding the lock that signalConsumer
                            // also takes. A signal sent after the unlocked check either lands
                            // before this check sees its effect or reaches a thread already in
                            // await, so no wakeup is lost; the loop also absorbs spurious wakeups.
                            if (done) {
                                break;
                            } else if (!queue.isEmpty()) {
                                break;
                            } else {
                                notEmpty.await();
                            }
                        }
                    } finally {
                        // 释放锁
                        lock.unlock();
                    }
                } catch (InterruptedException e) {
                    // 如果线程中断，则取消订阅并抛出异常
                    DisposableHelper.dispose((AtomicReference) this);
                    // Cancels the upstream and wakes any other thread waiting on the condition
                    // before the InterruptedException leaves as an unchecked exception.
                    signalConsumer();
                    throw ExceptionHelper.wrapOrThrow(e);
                }
            }
        }

        @Override // java.util.Iterator
        /**
         * 返回下一个迭代元素。
         * 如果队列中没有更多元素，则抛出NoSuchElementException异常。
         *
         * @return 下一个迭代元素
         */
        public T next() {
            // With one consuming thread, nothing removes an element between hasNext and poll, so
            // poll returns the element hasNext found.
            if (hasNext()) {
                return queue.poll();
            }
            throw new NoSuchElementException();
        }

        @Override // io.reactivex.Observer
        public void onSubscribe(Disposable cancellable) {
            // Only the first Disposable is kept; setOnce disposes a second one instead of
            // replacing the stored one.
            DisposableHelper.setOnce(this, cancellable);
        }

        @Override // io.reactivex.Observer
        public void onNext(T value) {
            // The item is enqueued before the signal, so a woken consumer finds it when it
            // rechecks.
            queue.offer(value);
            signalConsumer();
        }

        @Override // io.reactivex.Observer
        public void onError(Throwable e) {
            error = e;
            done = true;
            signalConsumer();
        }

        @Override // io.reactivex.Observer
        public void onComplete() {
            done = true;
            signalConsumer();
        }

        void signalConsumer() {
            lock.lock();
            try {
                notEmpty.signalAll();
            } finally {
                lock.unlock();
            }
        }

        @Override // java.util.Iterator
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }

        @Override // io.reactivex.disposables.Disposable
        public void dispose() {
            DisposableHelper.dispose((AtomicReference) this);
        }

        @Override // io.reactivex.disposables.Disposable
        public boolean isDisposed() {
            return DisposableHelper.isDisposed((Disposable) get());
        }
    }
}
