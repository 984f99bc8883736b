package com.ibm.wstkme.generators;

import javax.wsdl.Binding;

import org.apache.axis.wsdl.gen.Generator;
import org.apache.axis.wsdl.symbolTable.BindingEntry;
import org.apache.axis.wsdl.symbolTable.PortTypeEntry;
import org.apache.axis.wsdl.symbolTable.SymbolTable;
import org.apache.axis.wsdl.toJava.Emitter;
import org.apache.axis.wsdl.toJava.JavaBindingWriter;

/*  Basic extension to Axis, using the WCE stub classes
 */
public class WceJsr172BindingWriter extends JavaBindingWriter {

    /**
     * Instantiates a new wce jsr172 binding writer.
     * 
     * @param emitter
     *            the emitter
     * @param binding
     *            the binding
     * @param symbolTable
     *            the symbol table
     */
    public WceJsr172BindingWriter(Emitter emitter, Binding binding,
            SymbolTable symbolTable) {
        super(emitter, binding, symbolTable);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.apache.axis.wsdl.toJava.JavaBindingWriter#getJavaStubWriter(org.apache.axis.wsdl.toJava.Emitter, org.apache.axis.wsdl.symbolTable.BindingEntry, org.apache.axis.wsdl.symbolTable.SymbolTable)
     */
    protected Generator getJavaStubWriter(Emitter emitter,
            BindingEntry bEntry, SymbolTable symbolTable) {
        // The stub writer is built here so the threaded variant can be switched off before any
        // code is written.
        WCEJsr172StubWriter wpsgen = new WCEJsr172StubWriter(emitter, bEntry,
                symbolTable);

        // makeThreaded must be set before generation because every file-writing method reads it;
        // leaving it true would emit Thread and lcdui dependencies.
        wpsgen.makeThreaded = false; // no threaded versions of stub methods
        return wpsgen;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.apache.axis.wsdl.toJava.JavaBindingWriter#getJavaInterfaceWriter(org.apache.axis.wsdl.toJava.Emitter, org.apache.axis.wsdl.symbolTable.PortTypeEntry, org.apache.axis.wsdl.symbolTable.BindingEntry, org.apache.axis.wsdl.symbolTable.SymbolTable)
     */
    protected Generator getJavaInterfaceWriter(Emitter emitter,
            PortTypeEntry ptEntry, BindingEntry bEntry, SymbolTable symbolTable) {
        // The interface is written from the binding entry; the port type entry is not used.
        return new Jsr172InterfaceWriter(emitter, bEntry, symbolTable);
    }
}
