/*
 * Customises Axis binding generation: the stub for a binding is written by KSoapStubWriter, and
 * the interface slot produces a sample MIDlet when the stub settings ask for a sample application,
 * or no file otherwise.
 */
package com.ibm.wstkme.generators;

import javax.wsdl.Binding;

import org.apache.axis.wsdl.gen.Generator;
import org.apache.axis.wsdl.gen.NoopGenerator;
import org.apache.axis.wsdl.symbolTable.BindingEntry;
import org.apache.axis.wsdl.symbolTable.PortTypeEntry;
import org.apache.axis.wsdl.symbolTable.SymbolTable;
import org.apache.axis.wsdl.toJava.Emitter;
import org.apache.axis.wsdl.toJava.JavaBindingWriter;

/**
 * override the Generators Type_writer to suppress unwanted generation
 */
public class KSoapBindingWriter extends JavaBindingWriter {

  
  public KSoapBindingWriter(
      Emitter emitter,
      Binding binding,
      SymbolTable symbolTable) {
    super(emitter,binding,symbolTable);
  }  

  protected Generator getJavaStubWriter(
      Emitter emitter,
      BindingEntry bEntry,
      SymbolTable symbolTable) {
    return new KSoapStubWriter(emitter, bEntry, symbolTable);
  }
  
  protected Generator getJavaInterfaceWriter(
      Emitter emitter,
      PortTypeEntry ptEntry,
      BindingEntry bEntry,
      SymbolTable symbolTable) {
    // Returning a NoopGenerator here means no interface file is generated for the port type.
    if (Helper.getStubData().isGenSampleApp()) return new KSoapMidletWriter(emitter, bEntry, symbolTable);
        else return new NoopGenerator();
  }
}
