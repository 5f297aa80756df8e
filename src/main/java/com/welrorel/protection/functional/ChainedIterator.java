/*
 * Flattens an iterator of iterators into one sequence. hasNext and next share the current inner
 * iterator, and they advance the outer iterator past empty inner iterators until one yields an
 * element.
 */
package com.welrorel.protection.functional;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the elements of each iterator supplied by the outer iterator, one after another.
 */
public final class ChainedIterator<E> implements Iterator<E>
{
  public static <E> Iterator<E> concat(final Iterator<Iterator<E>> outer)
  {
    return new ChainedIterator<>(outer);
  }

  private ChainedIterator(final Iterator<Iterator<E>> outer)
  {
    this.outer = outer;
  }

  private final Iterator<Iterator<E>> outer;
  private Iterator<E> current;

  @Override
  public final boolean hasNext()
  {
    if (current != null) {
      if (current.hasNext()) {
        return true;
      }
    }
    // Moves current to each further inner iterator in turn, skipping empty ones; once the outer
    // iterator runs out, current stays on the last, exhausted one.
    for (; outer.hasNext(); ) {
      if ((current = outer.next()).hasNext()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final E next()
  {
    if (current != null) {
      if (current.hasNext()) {
        return current.next();
      }
    }
    for (; outer.hasNext(); ) {
      if ((current = outer.next()).hasNext()) {
        return current.next();
      }
    }
    // Reached only when current and every remaining inner iterator are empty.
    throw new NoSuchElementException();
  }

  @Override
  public final void remove()
  {
    if (current == null) {
      throw new IllegalStateException();
    }
    current.remove();
  }
}
