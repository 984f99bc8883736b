package com.ibm.wstkme.generators;

import javax.wsdl.Binding;
import javax.wsdl.Definition;
import javax.wsdl.Message;
import javax.wsdl.PortType;
import javax.wsdl.Service;

import org.apache.axis.wsdl.gen.Generator;
import org.apache.axis.wsdl.gen.NoopGenerator;
import org.apache.axis.wsdl.symbolTable.SymbolTable;
import org.apache.axis.wsdl.symbolTable.TypeEntry;
import org.apache.axis.wsdl.toJava.Emitter;
import org.apache.axis.wsdl.toJava.JavaGeneratorFactory;

/**
 * This class is a simple way to create the generators required to build 
 * the SMF JSR172-based (SMF) code.  It uses an Emitter, 
 * SMFJsr172BindingWriter and NOOP writers for the Service, PortType,
 * Message, Definition and TypeEntry writers as the Stub and Interface
 * writers are called from the Binding Writer.
 * 
 */
public class SMFJsr172GeneratorFactory extends JavaGeneratorFactory {
    
    /**
     * Constructor sets a default emitter.
     */
    public SMFJsr172GeneratorFactory() {
        // The emitter must exist before any getGenerator call, since the binding writer is built
        // with it.
        setEmitter(new Emitter());
    }

    /**
     * Use only the SMFJsr172BindingWriter - the other classes it uses will
     * write the appropriate output.
     */
    public Generator getGenerator(Binding binding, SymbolTable symbolTable) {
        // Stubs and interfaces are created from the binding writer, so the binding is the only
        // WSDL element that produces output here.
        return new SMFJsr172BindingWriter(emitter, binding, symbolTable);
    }

    /**
     * Disable this method for this factory.
     */
    public Generator getGenerator(Message message, SymbolTable symbolTable) {
        // A NoopGenerator keeps the Axis generation pass running while writing nothing for this
        // element kind.
        return new NoopGenerator();
    }

    /**
     * Disable this method for this factory.
     */
    public Generator getGenerator(PortType portType, SymbolTable symbolTable) {
        return new NoopGenerator();
    }

    /**
     * Disable this method for this factory.
     */
    public Generator getGenerator(Service service, SymbolTable symbolTable) {
        return new NoopGenerator();
    }

    /**
     * Disable this method for this factory.
     */
    public Generator getGenerator(Definition definition, SymbolTable symbolTable) {
        return new NoopGenerator();
    }

    /** 
     * Disable this method for this factory.
     */
    public Generator getGenerator(TypeEntry type, SymbolTable symbolTable) {
        return new NoopGenerator();
    }
} // class
