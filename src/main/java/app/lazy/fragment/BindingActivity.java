/*
 * Activity base that inflates a view binding in onCreate, makes its root the content view, then
 * passes it to onBindingCreated.
 */
package app.lazy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public abstract class BindingActivity<T extends ViewBinding> extends AppCompatActivity {
    public T binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs ahead of super.onCreate, so anything done here comes before the framework's own
        // create step.
        onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

        binding = inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        onBindingCreated(binding, savedInstanceState);
    }

    @NonNull
    public abstract T inflateBinding(@NonNull LayoutInflater layoutInflater);

    public abstract void onBindingCreated(@NonNull T binding, @Nullable Bundle savedInstanceState);

    public void onPreCreate(@Nullable Bundle savedInstanceState) {

    }

    public @NonNull
    T getBinding() {
        // Throws NullPointerException if called before onCreate has assigned the binding.
        return Objects.requireNonNull(binding);
    }

    public @NonNull
    T requireBinding() {
        return getBinding();
    }
}
