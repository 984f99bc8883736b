/*
 * Plugs the SMF JSR 172 writers into the Axis binding-writer flow. When the base class asks for a
 * stub or interface generator for a binding, it gets SMFJsr172StubWriter and
 * SMFJsr172InterfaceWriter instead of the default Axis writers.
 */
package com.ibm.wstkme.generators;

import javax.wsdl.Binding;

import org.apache.axis.wsdl.gen.Generator;
import org.apache.axis.wsdl.symbolTable.BindingEntry;
import org.apache.axis.wsdl.symbolTable.PortTypeEntry;
import org.apache.axis.wsdl.symbolTable.SymbolTable;
import org.apache.axis.wsdl.toJava.Emitter;
import org.apache.axis.wsdl.toJava.JavaBindingWriter;

/*
 * Takes a binding and collaborates with other
 * classes to produce a stub and interface class for
 * the binding.
 * 
 */
public class SMFJsr172BindingWriter extends JavaBindingWriter {
    
    /**
     * Constructor - just call super
     */
    public SMFJsr172BindingWriter(Emitter emitter, Binding binding, SymbolTable symbolTable) {
        super(emitter, binding, symbolTable);
    }
    
    protected Generator getJavaStubWriter(Emitter emitter, BindingEntry bEntry, SymbolTable symbolTable) {
        SMFJsr172StubWriter stubWriter = new SMFJsr172StubWriter(emitter, bEntry, symbolTable);
        // Clears the makeThreaded flag before handing the writer back, so it is set before any
        // output is written.
        stubWriter.makeThreaded = false;
        return stubWriter;
    }
    
    /**
     * The port type entry is dropped because the interface writer reads its operations from the
     * binding entry.
     */
    protected Generator getJavaInterfaceWriter(Emitter emitter, PortTypeEntry ptEntry, BindingEntry bEntry, SymbolTable symbolTable) {
        return new SMFJsr172InterfaceWriter(emitter, bEntry, symbolTable);
    }
    
} // class
