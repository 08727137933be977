package nz.co.jalrabex.coffeeandco.screensmain.home.topup.amount

/**
 * The top-up details the amount screen's result carries.
 */
class TopUpConfig
