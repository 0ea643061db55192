/*
 * Builds view models for the Android lifecycle library by having a dependency scope resolve them,
 * keyed by the Kotlin class and qualifier fixed at construction. Each call wraps the stored
 * parameters function and that call's creation extras in a fresh holder, so no extras carry over
 * between creations.
 */
package app.viewmodel.koin;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import defaults.ViewModelFactoryDefaults;

import function.ParametersFunction;

import kotlin.reflect.KClass;

import lambda.MergedLambda;

import parameters.ExtrasParametersHolder;

import qualifier.ViewModelQualifier;

import scope.DependencyScope;

public final class KoinViewModelFactory implements ViewModelProvider.Factory {
    public final KClass kClass;
    public final ParametersFunction parameters;
    public final ViewModelQualifier qualifier;
    public final DependencyScope scope;

    public KoinViewModelFactory(KClass kClass, DependencyScope scope, ViewModelQualifier qualifier, ParametersFunction parameters) {
        this.kClass = kClass;
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    // Resolves the view model from the scope, handing the creation extras on together with the parameters.
    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        ExtrasParametersHolder creationState = new ExtrasParametersHolder(this.parameters, extras);
        MergedLambda definition = new MergedLambda(creationState, 22);
        // The requested modelClass is ignored; the stored kClass decides what is resolved, and the
        // cast throws ClassCastException if the result is not a ViewModel.
        return (ViewModel) this.scope.resolve(definition, this.kClass, this.qualifier);
    }

    @Override
    public final ViewModel create(KClass cls, CreationExtras extras) {
        // The KClass overload passes this factory and its arguments to the shared defaults helper.
        return ViewModelFactoryDefaults.create(this, cls, extras);
    }
}
