/*
 * Abstract request holder: the constructor stores the task that runs it, while the loader,
 * interceptors, callback, method, URL and typed body stay public fields for callers to fill.
 */
package app.net.response2;

import java.util.List;

import account.request.core.RequestBuilder2;
import account.request.core.RequestCallback;
import account.request.core.RequestTask;
import account.request.core.ResultLoader;
import account.request.core.ThrowingFunction;

public abstract class ActivityHolder<T> implements RequestBuilder2<T> {
	public RequestTask task;

	public ResultLoader resultLoader;

	public List<ThrowingFunction> interceptors;

	public RequestCallback callback;

	public int method;

	public String url;

	public T body;

	public ActivityHolder(RequestTask task) {
		this.task = task;
	}
}
