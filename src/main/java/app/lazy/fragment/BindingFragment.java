/*
 * Fragment base that inflates a view binding in onCreateView and returns its root as the fragment
 * view. It hands the binding to onBindingCreated from onViewCreated and drops it in onDestroyView,
 * so the binding exists only between those callbacks.
 */
package app.lazy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public abstract class BindingFragment<T extends ViewBinding> extends LazyFragment {
    @Nullable
    public T binding;

    @CallSuper
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView, so getBinding throws from here until the next
        // onCreateView.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getBinding is non-null here because onCreateView has already assigned it.
        onBindingCreated(getBinding(), savedInstanceState);
    }

    @NonNull
    public abstract T inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void onBindingCreated(@NonNull T binding, @Nullable Bundle savedInstanceState);

    public @NonNull
    T getBinding() {
        return Objects.requireNonNull(binding);
    }

    public @NonNull
    T requireBinding() {
        return getBinding();
    }
}
