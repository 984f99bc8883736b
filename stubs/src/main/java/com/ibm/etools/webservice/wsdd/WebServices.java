// Stand-in for the vendor EMF model class wsdd.WebServices (not available): the root of a
// webservices.xml deployment descriptor, which the editors only hand along.
package com.ibm.etools.webservice.wsdd;

import org.eclipse.emf.ecore.EObject;

/**
 * The root object of a <code>webservices.xml</code> descriptor. The editors pass it from the
 * parent edit model to the pages and read nothing from it, so it has no features here.
 */
public interface WebServices extends EObject {
}
