package app.model;

/**
 * Names are mixed case, so valueOf needs exact spellings such as "ZenmeRo".
 */
public enum PayMenuOption { ZenmeRo, Company, Hospitality, Disabled, Hide }
