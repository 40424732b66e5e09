/*
 * Unchecked exception that carries another throwable as its cause, so a checked exception can be
 * rethrown without being declared.
 */
package com.aldevan.LearnUCBrowser;

public class WrappedRuntimeException extends RuntimeException {
  public WrappedRuntimeException(Throwable throwable) {
    super(throwable);
  }
}
