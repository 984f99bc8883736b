package com.ibm.wstkme.generators;

import com.ibm.wstkme.wsdlwizard.wizards.StubCreationWizard;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.wsdl.Binding;
import javax.wsdl.BindingOperation;

import org.apache.axis.wsdl.symbolTable.BindingEntry;
import org.apache.axis.wsdl.symbolTable.SymTabEntry;
import org.apache.axis.wsdl.symbolTable.SymbolTable;
import org.apache.axis.wsdl.toJava.Emitter;
import org.apache.axis.wsdl.toJava.JavaBindingWriter;
import org.apache.axis.wsdl.toJava.JavaClassWriter;
import org.apache.axis.wsdl.toJava.Utils;

/**
 * Create the Java interface file
 */
public class Jsr172InterfaceWriter extends JavaClassWriter {
	protected BindingEntry bindingEntry = null;
	private SymbolTable symbolTable = null;
	private String baseName = null;


	/**
	 * Create a writer for writing JSR172 interfaces
	 *
	 * @param emitter
	 * @param bEntry
	 */
	protected Jsr172InterfaceWriter(Emitter emitter, BindingEntry bEntry, SymbolTable symTable)
	{
		// The interface name must already be stored on the binding entry under INTERFACE_NAME.
		super(emitter, (String) bEntry.getDynamicVar(JavaBindingWriter.INTERFACE_NAME), "interface");

		baseName = (String) bEntry.getDynamicVar(JavaBindingWriter.INTERFACE_NAME);
		this.bindingEntry = bEntry;
		this.symbolTable = symTable;
		// Needs a dotted, package-qualified name: with no dot, lastIndexOf gives -1 and substring
		// throws.
		int dotIndex = baseName.lastIndexOf(".");
		String interfacePackage = baseName.substring(0, dotIndex); // package part of the interface name
		// Add it to the manifest export list for stub type 3
		if( Helper.getStubData().getStubType() == StubCreationWizard.JSR172_SMF ){
			// For stub type 3 the package of the interface is added to the export list, not the
			// class.
			StubCreationWizard.addManifestExportClass(interfacePackage);
		}         

	}

	/**
	 * Overrides parent class type.  The default type is class.  We
	 * need interfaces.
	 *
	 * @return <code>String</code> "interface "
	 */
	protected String getClassText() {
		return "interface ";
	} // getClassText


	/**
	 * Build a port type stub interface by extending java.rmi.Remote.
	 */
	protected String getExtendsText() {
		// The interface extends java.rmi.Remote, so each method also declares RemoteException.
		StringBuffer stubInterface = new StringBuffer();
		stubInterface.append("extends");
		stubInterface.append(" java.rmi.Remote ");
		return stubInterface.toString();
	}

	protected void writeHeaderComments(PrintWriter pw) {
		pw.println("/**");
		pw.println(" * " + baseName + "Stub.java");
		pw.println(" * Interface v.1.0" );
		pw.println(" *");
		pw.println(" * Generated on " + new Date());
		pw.println(" * Based on WSDL at " + symbolTable.getWSDLURI() );
		pw.println(" */");
		pw.println();
		
	}

	/**
	 * This method is the body of the JavaWriter.
	 */
	protected void writeFileBody(PrintWriter pw) throws IOException {
		Binding curBinding = bindingEntry.getBinding();
		List bindingOperations = curBinding.getBindingOperations();
		BindingOperation bOper;

		for (Iterator i = bindingOperations.iterator(); i.hasNext();) {
			bOper = (BindingOperation) i.next();
			org.apache.axis.wsdl.symbolTable.Parameters parameters =
				bindingEntry.getParameters(bOper.getOperation());
			Vector params = parameters.list;
			int length = params.size();
			StringBuffer paramString = new StringBuffer();
			// The flag starts false so the first parameter gets no leading comma.
			boolean first = false;

			// build the parameter list
			for (int j = 0; j < length; ++j) {
				org.apache.axis.wsdl.symbolTable.Parameter p =
					(org.apache.axis.wsdl.symbolTable.Parameter) params.elementAt(j);
				if (first) {
					paramString.append(", ");
				} // if
				else {
					first = true;
				} // else
				paramString.append(Helper.getJsr172StubDataType(((SymTabEntry) p.getType()).getName()));
				// An underscore is put before parameter names, which keeps them apart from Java
				// keywords and other generated names.
				paramString.append(" _" + p.getName());
			} // for

			// With no return parameter the method is written as void.
			if (parameters.returnParam == null) {
				pw.print("    public void ");
			} // if
			else {
				SymTabEntry type = (SymTabEntry)parameters.returnParam.getType();
				pw.print("    public " + Helper.getJsr172StubDataType(type.getName()) + " ");
			} // else

			pw.print(Utils.xmlNameToJava(bOper.getName()));
			pw.println("(" + paramString.toString() + ") "
				+ "throws java.rmi.RemoteException, javax.xml.rpc.JAXRPCException;");
		} // for
	} // writeFileBody
} // class
