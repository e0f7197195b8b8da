/*
 * Memberless GenericFactory subclass fixing the types to the repository and Object.
 */
package app.factory;

import app.repository3.AppRepository;

public final class XLocalMapper extends GenericFactory<AppRepository, Object> {
}
