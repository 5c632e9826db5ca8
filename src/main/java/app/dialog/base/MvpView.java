/*
 * Empty marker interface that CountryCodeHelper and WhatsAppView extend as view contracts.
 */
package app.dialog.base;

public interface MvpView {
}
