/*
 * Generator factory for Axis' WSDL-to-Java run that produces output only for bindings. Each
 * binding gets a WceJsr172BindingWriter; messages, port types, services, definitions and types all
 * get an Axis NoopGenerator, so they produce no files. The constructor supplies its own Emitter,
 * which is passed to every binding writer it creates.
 */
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

/*  Extension of JavaGeneratorFactory that only generates stubs for bindings;
 *  all other generators are no-ops.
 */
public class WceJsr172GeneratorFactory extends JavaGeneratorFactory {

    /**
     * Instantiates a new wce jsr172 generator factory.
     */
    public WceJsr172GeneratorFactory() {
        super();
        // An Emitter is set at construction so that super.emitter is already non-null when
        // getGenerator(Binding) hands it to a binding writer.
        super.setEmitter(new Emitter());
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.apache.axis.wsdl.toJava.JavaGeneratorFactory#getGenerator(javax.wsdl.Binding, org.apache.axis.wsdl.symbolTable.SymbolTable)
     */
    public Generator getGenerator(Binding binding, SymbolTable symTab) {
        // A new binding writer is created for every binding, and all of them share the one Emitter
        // set in the constructor.
        return new WceJsr172BindingWriter(super.emitter, binding, symTab);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.apache.axis.wsdl.toJava.JavaGeneratorFactory#getGenerator(javax.wsdl.Message, org.apache.axis.wsdl.symbolTable.SymbolTable)
     */
    public Generator getGenerator(Message message, SymbolTable symTab) {
        // Messages produce no output; their parts are reached only through the binding writer's
        // parameter handling.
        return new NoopGenerator();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.apache.axis.wsdl.toJava.JavaGeneratorFactory#getGenerator(javax.wsdl.PortType, org.apache.axis.wsdl.symbolTable.SymbolTable)
     */
    public Generator getGenerator(PortType portType, SymbolTable symTab) {
        return new NoopGenerator();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.apache.axis.wsdl.toJava.JavaGeneratorFactory#getGenerator(javax.wsdl.Service, org.apache.axis.wsdl.symbolTable.SymbolTable)
     */
    public Generator getGenerator(Service service, SymbolTable symTab) {
        return new NoopGenerator();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.apache.axis.wsdl.toJava.JavaGeneratorFactory#getGenerator(javax.wsdl.Definition, org.apache.axis.wsdl.symbolTable.SymbolTable)
     */
    public Generator getGenerator(Definition definition, SymbolTable symTab) {
        return new NoopGenerator();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.apache.axis.wsdl.toJava.JavaGeneratorFactory#getGenerator(org.apache.axis.wsdl.symbolTable.TypeEntry, org.apache.axis.wsdl.symbolTable.SymbolTable)
     */
    public Generator getGenerator(TypeEntry type, SymbolTable symTab) {
        // No class is generated here for schema types, including the classes whose populateTypeMap
        // and serialize methods the stubs call.
        return new NoopGenerator();
    }
}
