/*
 * Empty abstract base that leaves the RequestTask methods to subclasses.
 */
package app.net.response2;

import account.request.core.RequestTask;

public abstract class ResponseCallback<T> implements RequestTask<T> {

}
