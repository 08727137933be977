package nz.co.jalrabex.coffeeandco.app

import org.koin.core.module.Module

// TEMPORARY build scaffold, deleted once app/di compiles: AppModule.kt (the real appModule(),
// which needs every view model) stays in not-compiled.txt until then. This lets the application
// class, AppSettings and the data layer compile meanwhile.
fun appModule(): Module = Module(false, false)
