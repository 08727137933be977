package nz.co.jalrabex.coffeeandco.app

import app.di.AppModules
import org.koin.core.module.Module

/** The app's Koin definitions: the six modules of app/di (AppModules) in one. */
fun appModule(): Module = AppModules.all()
