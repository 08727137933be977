/*
 * Registers one provider binding into a DI registry, picking the bound type from variant. l casts
 * its argument to ModuleBuilder, calls configure and returns q_2.a for every variant. configure
 * wraps this module in a ProviderFunction, builds a ProviderBinding keyed by the class token, and
 * adds it to the builder's registry. context holds the application given to the constructor.
 */
package app.modules;

import a9.l_2;

import a9.v_2;

import android.app.Application;
import android.content.Context;

import providers.ProviderFunction;

import dsl.ModuleBuilder;

import registry.DiRegistry;

import binding.ProviderBinding;

import nz.co.jalrabex.coffeeandco.app.CoffeeAndCoApplication;

import o8.q_2;

import v5.f_2;

import z8.b_2;

public final class AppBindingsModule extends l_2 implements b_2 {
  public final int variant;

  public final Context context;

  // Variant 0 registers an Application binding, any other variant a Context binding.
  public final void configure(ModuleBuilder moduleBuilder) {
    switch (variant) {
      case 0:
        f_2.j(moduleBuilder, "$receiver");
        // The ProviderFunction takes 1 here and 2 in the Context branch, with this module in both.
        ProviderBinding providerBinding = new ProviderBinding(moduleBuilder.registry, v_2.a.b(Application.class), new ProviderFunction(this, 1), 1, moduleBuilder.scoped(false));
        DiRegistry.addBinding(moduleBuilder.registry, providerBinding);
        return;
      default:
        f_2.j(moduleBuilder, "$receiver");
        ProviderBinding providerBinding2 = new ProviderBinding(moduleBuilder.registry, v_2.a.b(Context.class), new ProviderFunction(this, 2), 1, moduleBuilder.scoped(false));
        DiRegistry.addBinding(moduleBuilder.registry, providerBinding2);
        return;
    }
  }

  public AppBindingsModule(CoffeeAndCoApplication coffeeAndCoApplication, int variant) {
    super(1);
    this.variant = variant;
    this.context = coffeeAndCoApplication;
  }

  @Override
  public final Object l(Object obj) {
    // Any argument that is not a ModuleBuilder fails here with ClassCastException.
    ModuleBuilder moduleBuilder = (ModuleBuilder) obj;
    q_2 unit = q_2.a;
    switch (this.variant) {
      case 0:
        configure(moduleBuilder);
        return unit;
      default:
        configure(moduleBuilder);
        return unit;
    }
  }
}
