/*
 * Docking toolbar of the page header. Every page header loads this file after coolbuttons.js;
 * neither the pages nor the toolbar HTML written for them call a function of it, so it holds
 * none.
 */
