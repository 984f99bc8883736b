package com.ibm.wstkme.generators;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.List;

import javax.wsdl.BindingOperation;
import javax.xml.namespace.QName;

import org.apache.axis.wsdl.symbolTable.BindingEntry;
import org.apache.axis.wsdl.symbolTable.Parameter;
import org.apache.axis.wsdl.symbolTable.Parameters;
import org.apache.axis.wsdl.symbolTable.SymTabEntry;
import org.apache.axis.wsdl.symbolTable.SymbolTable;
import org.apache.axis.wsdl.toJava.Emitter;
import org.apache.axis.wsdl.toJava.JavaClassWriter;
import org.apache.axis.wsdl.toJava.Utils;

/**
 * This class writes a stub based on the kSOAP library.  It generates
 * methods which pack the native data types into appropriate structures and then
 * make calls using the kSOAP code.  The stub supports two method invocation 
 * types, blocking and threaded.  Each type of call has it's own set of
 * processing methods to handle the call from start to finish.
 * 
 */
public class KSoapStubWriter extends JavaClassWriter {

	/**
	 * Set once in the constructor and read by every write method; the generated class name and
	 * file header both derive from it.
	 */
	private BindingEntry bindingEntry = null;
	private SymbolTable symbolTable = null;
	private String baseName = null;
    /**
     * Public so a binding writer can turn it off before the file is written; when false, the stub
     * gets no Thread superclass, no run() and no threaded operation methods.
     */
    public boolean makeThreaded = true;

	/**
	 * @param emitter the emitter
	 * @param bEntry the binding entry
	 * @param symbolTable the symbol table
	 */
	protected KSoapStubWriter(Emitter emitter,
									BindingEntry bEntry,
									SymbolTable symbolTable) {
		super(
			emitter,
			(Helper.constructName(bEntry, "_") + "Stub"),
			"stub");
		this.bindingEntry = bEntry;
		this.symbolTable = symbolTable;
		this.baseName = Helper.constructName(bEntry, "_");
		// Publishes the name of the file this writer produces as a system property, overwritten by
		// each stub writer created in the same JVM.
		System.getProperties().put(
			"StubWriterFile",
			"<StubWriter>file=" + baseName + "Stub.java</StubWriter>");
	} // ctor

	/**
	 *
	 * @param pw the writer
	 */
	protected void writeHeaderComments(PrintWriter pw) {
		pw.println("/**");
		pw.println(" * " + baseName + "Stub.java");
		pw.println (" * kSoap Stub v.1.0");
		pw.println(" *");
		pw.println(" * Generated on " + new Date());
		pw.println(" * Based on WSDL at " + symbolTable.getWSDLURI());
		pw.println(" */");
		pw.println();
	}

	protected String getExtendsText() {
        // Returns an empty string when not threaded, so the class declaration carries no extends
        // clause.
        String tStr = "";
        if (makeThreaded)
            tStr += "extends java.lang.Thread ";
        return tStr;
	}

	protected String getImplementsText() {
        String tStr = "";
        if (makeThreaded)
            tStr += "implements java.lang.Runnable ";
        return tStr;
	}

	/**
	 *
	 * @param pw the writer
	 * @throws IOException if an error occurs
	 */
	protected void writeFileBody(PrintWriter pw) throws IOException {
		/*
		 * Initialize defaults and helper members
		 */
        pw.println();
        pw.println("    public java.lang.String endpoint = \"" + Helper.getDefaultEndpoint(symbolTable) + "\";");
        pw.println("    public javax.microedition.lcdui.StringItem resultField = null;");
		pw.println("\tpublic org.ksoap.SoapObject rpc = null;");
        pw.println("\tpublic org.ksoap.transport.HttpTransport transport = null;");
        pw.println();
        
        /*
         * Write the processing run method
         */
        if (makeThreaded) {
            // The generated run() is synchronized and silently does nothing when resultField is
            // null, so a threaded call only shows results if a StringItem was assigned first.
            pw.println("    public synchronized void run() {");
            pw.println("    \tif (resultField == null)");
            pw.println("    \t\treturn;");
            pw.println("    \tresultField.setText(\"working...\");");
            pw.println("        try {");
            pw.println("        \tif (transport == null)");
            pw.println("        \t\tthrow new java.lang.Exception(\"stub: missing transport\");");
            pw.println("        \tif (rpc == null)");
            pw.println("        \t\tthrow new java.lang.Exception(\"stub: missing soap object\");");
            // Any failure, including a missing transport or SOAP object, ends up as the exception
            // message written into resultField rather than being thrown.
            pw.println("            java.lang.String result = (transport.call(rpc)).toString();");
            pw.println("            resultField.setText(result);");
            pw.println("        }");
            pw.println("        catch (java.lang.Exception e) {");
            pw.println("            resultField.setText(e.getMessage());");
            pw.println("        }");
            pw.println("    }");
            pw.println();
        
            /*
             * Supplementary method to create clone threads for the threaded nature
             * of the flow
             */
            pw.println("    public java.lang.Thread getCloneThread() {");
            // The generated clone copies the four public fields so a new Thread can be started for
            // each call, since a Java Thread cannot be started twice.
            pw.println("        " + baseName + "Stub thread = new " + baseName + "Stub();");
            pw.println("        thread.endpoint = this.endpoint;");
            pw.println("        thread.resultField = this.resultField;");
            pw.println("        thread.rpc = this.rpc;");
            pw.println("        thread.transport = this.transport;");
            pw.println("    \treturn thread;");
            pw.println("    }");
            pw.println();
        }

        /*
         * Write an processing method for each operation.
         */
		List operations = bindingEntry.getBinding().getBindingOperations();
		// One blocking method, and when threaded one extra method, is written per binding
		// operation, in binding order.
		for (int i = 0; i < operations.size(); i++) {
			writeOperation(pw, (BindingOperation)operations.get(i));
		}
	} // writeFileBody

	/**
	 *
	 * @param pw the print writer
	 * @param operation the binding operation
	 * @throws IOException if an error occurs
	 */
	private void writeOperation(PrintWriter pw, BindingOperation operation) throws IOException {
		/*
		 * Preparation -- extract parameters, compute soap action, and operation qualified name
		 */
		Parameters params = bindingEntry.getParameters(operation.getOperation());
		String soapAction = Helper.getSoapActionFromOperation(operation);
		QName operationQName = Utils.getOperationQName(operation, bindingEntry, symbolTable);
		/*
		 * Write the operation documentation as a comment
		 */
		writeComment(pw, operation.getDocumentationElement());
		/*
		 * Construct the invocation string, with native data types 
		 * packed into kSoap properties as needed for the method
		 */
		StringBuffer invocation = new StringBuffer();
		// Both the SoapObject and the HttpTransport are rebuilt on every generated call, so the
		// shared rpc and transport fields always hold the most recent invocation.
		invocation.append("        rpc = new org.ksoap.SoapObject(\"" + operationQName.getNamespaceURI() + "\", \"" + operationQName.getLocalPart() + "\");" + Helper.NEWLINE);
        invocation.append("        transport = new org.ksoap.transport.HttpTransport(endpoint, \"" + soapAction + "\");" + Helper.NEWLINE);
        StringBuffer postdelimiter = new StringBuffer();
		boolean usingComma = false;
		// Builds the parameter list and the addProperty calls in the same pass so their order
		// matches; for two parameters a and b the list reads "T _a, U _b".
		for (int i = 0; i < params.list.size(); i++) {
			Parameter param = (Parameter)params.list.get(i);
			// The flag puts a comma before every parameter except the first, so zero parameters
			// give an empty list.
			if (usingComma) {
				postdelimiter.append(", ");
			}
			else {
				usingComma = true;
			}
			// Parameter names get a leading underscore to avoid clashing with the stub's own
			// fields and Java keywords.
			postdelimiter.append(Helper.primitiveToObject(((SymTabEntry)param.getType()).getName()) + " _" + param.getName());
            invocation.append("        rpc.addProperty(\"" + param.getName() + "\", _" + param.getName() + ");" + Helper.NEWLINE);
        }
        
		/*
		 * Now write the actual operation processing method.
		 */
        pw.println("    public java.lang.Object " + operation.getName() + "(" + postdelimiter.toString() + ") throws java.io.IOException {");
        pw.println(invocation.toString() + "        java.lang.Object result = transport.call(rpc);");
        pw.println("        return result;"); 
		pw.println("    }");
        /*
         * If we are making threaded operations, do the same.
         */
        if (makeThreaded) {
            // The threaded variant sets rpc and transport on this object, then starts a clone that
            // copies them, so it returns before the call finishes.
            pw.println("    public void threaded" + Helper.capitalizeFirst(operation.getName()) + "(" + postdelimiter.toString() + ") {");
            pw.println(invocation.toString() + "        java.lang.Thread thread = this.getCloneThread();");
            pw.println("        thread.start();");
            pw.println("    }");
            pw.println();
        }
    } // writeOperation
} // class
