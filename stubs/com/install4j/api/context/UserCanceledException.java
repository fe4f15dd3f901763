// Stand-in for install4j's runtime API: the exception thrown when the user cancels.
package com.install4j.api.context;

public class UserCanceledException extends Exception {
}
