/*
 * Generates a Java interface for a binding, named after it with an "Interface" suffix and
 * extending java.rmi.Remote, with one abstract method per binding operation. writeFileBody walks
 * the binding's operations and asks the binding entry for each one's parameters. It then prints a
 * signature whose parameter and return types come from Helper.getJsr172StubDataType. The
 * JavaClassWriter base lays out the file and calls the overridden hooks for the header, keyword
 * and extends clause.
 */
package com.ibm.wstkme.generators;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.wsdl.BindingOperation;

import org.apache.axis.wsdl.symbolTable.BindingEntry;
import org.apache.axis.wsdl.symbolTable.Parameter;
import org.apache.axis.wsdl.symbolTable.Parameters;
import org.apache.axis.wsdl.symbolTable.SymTabEntry;
import org.apache.axis.wsdl.symbolTable.SymbolTable;
import org.apache.axis.wsdl.toJava.Emitter;
import org.apache.axis.wsdl.toJava.JavaClassWriter;
import org.apache.axis.wsdl.toJava.Utils;

public class SMFJsr172InterfaceWriter extends JavaClassWriter {
    
    protected BindingEntry bindingEntry = null;
    private SymbolTable symbolTable = null;
    private String baseName = null;
    
    protected SMFJsr172InterfaceWriter(Emitter emitter,
        BindingEntry bEntry,
        SymbolTable symbolTable) {
        super(emitter,
                Helper.constructName(bEntry, "_") + "Interface", 
                "interface");
        // Derived from the same binding entry as the class name passed to super, so the header
        // comment names the file actually written.
        baseName = Helper.constructName(bEntry, "_");
        bindingEntry = bEntry;
        this.symbolTable = symbolTable;
    }
    
    /**
     * Replaces the base class keyword so the generated type is an interface. The trailing space
     * keeps it apart from the type name.
     */
    protected String getClassText() {
        return "interface ";
    }
    
    /*
     * The generated interface extends java.rmi.Remote.
     */
    protected String getExtendsText() {
        return "extends java.rmi.Remote ";
    }
    
    protected void writeHeaderComments(PrintWriter pw) {
        pw.println("/**");
        pw.println(" * " + baseName + "Interface.java");
        pw.println (" * Interface v.1.0");
        pw.println(" *");
        pw.println(" * Generated on " + new Date());
        pw.println(" * Based on WSDL at " + symbolTable.getWSDLURI());
        pw.println(" */");
        pw.println();
    }
    
    protected void writeFileBody(PrintWriter pw) throws IOException {
        List operations = bindingEntry.getBinding().getBindingOperations();

        /*
         * Write one method for each operation defined in the binding.
         */
        for (Iterator i = operations.iterator(); i.hasNext();) {
            BindingOperation op = (BindingOperation) i.next();
            Parameters params = bindingEntry.getParameters(op.getOperation());
            
			// The loop reads this Vector in place, so generated parameters keep the order of
			// params.list.
			Vector tmpParms = params.list;			

			/*
			 * Construct the postdelimiter string
			 */			
			boolean usingComma = false;
			StringBuffer postdelimiter = new StringBuffer();
			// Builds a comma-separated list with no comma before the first entry and an underscore
			// before each name. Parameters a and b whose types map to T1 and T2 give "T1 _a, T2
			// _b". An operation with no parameters gives an empty list.
			for (int ii = 0; ii < tmpParms.size(); ii++) {
				Parameter param = (Parameter)tmpParms.elementAt(ii);
				if (usingComma) {
					postdelimiter.append(", ");
				}
				else {
					usingComma = true;
				}
				postdelimiter.append(Helper.getJsr172StubDataType(((SymTabEntry)param.getType()).getName()) + " _" + param.getName());								
			}
			
            /*
             * Write the return type
             */
            if (params.returnParam == null) {
                // Chosen when the binding entry reports no return parameter for this operation.
                pw.print("    public void ");
            } else {
                // The return type goes through the same JSR 172 type mapping as the parameters.
                pw.print("    public " + Helper.getJsr172StubDataType(((SymTabEntry)params.returnParam.getType()).getName()) + " ");
            }
            
            /*
             * Write the method name
             */
            pw.print(Utils.xmlNameToJava(op.getName()));

            // Ends in a semicolon with no body, as an interface method needs. Every method
            // declares javax.xml.rpc.JAXRPCException.
            pw.println("(" + postdelimiter.toString() + ") throws javax.xml.rpc.JAXRPCException;");
        }
        
    } // writeFileBody
} // class
