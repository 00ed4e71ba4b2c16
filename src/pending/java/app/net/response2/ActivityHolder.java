package app.net.response2;

import java.util.List;

import app.net.request.response.core.Photo;
import account.request.core.RequestBuilder2;
import account.request.core.RequestCallback;
import account.request.core.RequestTask;
import account.request.core.ThrowingFunction;

public abstract class ActivityHolder<T> implements RequestBuilder2<T> {
	public RequestTask task;

	public Photo photo;

	public List<ThrowingFunction> interceptors;

	public RequestCallback callback;

	public int code;

	public String message;

	public T data;

	public ActivityHolder(RequestTask task) {
		this.task = task;
	}
}
