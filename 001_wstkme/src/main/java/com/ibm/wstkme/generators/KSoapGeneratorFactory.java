/*
 * Narrows Axis WSDL-to-Java generation to bindings. Each binding gets a KSoapBindingWriter, while
 * messages, port types, services, definitions and type entries each get a NoopGenerator, so none
 * of them produce files. The constructor installs a fresh Emitter, which getGenerator(Binding)
 * passes on to every binding writer.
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

/**
 * override the Generators Type_writer to suppress unwanted generation
 */
public class KSoapGeneratorFactory extends JavaGeneratorFactory {

    public KSoapGeneratorFactory() {
      super();
      // The emitter must be set before any binding generator is requested, since
      // getGenerator(Binding) reads this.emitter.
      setEmitter(new Emitter());
    }

    public Generator getGenerator(
        Binding binding,
        SymbolTable symbolTable) {
      return new KSoapBindingWriter(this.emitter,binding,symbolTable);
    }
    public Generator getGenerator(
        Message message,
        SymbolTable symbolTable) {
      return new NoopGenerator();
    }
    public Generator getGenerator(
        PortType portType,
        SymbolTable symbolTable) {
      return new NoopGenerator();
    }
    public Generator getGenerator(
        Service service,
        SymbolTable symbolTable) {
      return new NoopGenerator();
    }
    public Generator getGenerator(
        Definition definition,
        SymbolTable symbolTable) {
      return new NoopGenerator();
    }
    public Generator getGenerator(
        TypeEntry type,
        SymbolTable symbolTable) {
      // With type entries mapped to a NoopGenerator, no Java classes are written for schema types
      // by this factory.
      return new NoopGenerator();
    }
}
