/*
 * Supplies the JSR172 writer factories for one WSDL binding on top of the base binding writer,
 * whose setGenerators and generate methods create and run the writers.
 */
package com.ibm.wstkme.generators;

import javax.wsdl.Binding;

import org.apache.axis.wsdl.gen.Generator;
import org.apache.axis.wsdl.gen.NoopGenerator;
import org.apache.axis.wsdl.symbolTable.BindingEntry;
import org.apache.axis.wsdl.symbolTable.PortTypeEntry;
import org.apache.axis.wsdl.symbolTable.SymbolTable;
import org.apache.axis.wsdl.toJava.Emitter;

/**
 * 	Binding writer producing the JSR172 stub, interface and sample MIDlet.
 */
public class Jsr172BindingWriter extends Jsr172BaseBindingWriter {


	public Jsr172BindingWriter(Emitter emitter, Binding binding, SymbolTable symbolTable) {
		super(emitter, binding, symbolTable);
	}

	// Generate JSR172 stubs
	protected Generator getJavaStubWriter(Emitter emitter, BindingEntry bEntry, SymbolTable symTable)
	{
		// Builds a new Jsr172StubWriter on each call, so every setGenerators run gets its own stub
		// writer.
		return new Jsr172StubWriter(emitter, bEntry, symTable);
	}


	// Generate the code for the MIDlet
	protected Generator getJavaMidletWriter(Emitter emitter, PortTypeEntry ptEntry,
	BindingEntry bEntry, SymbolTable symbolTable) {
		Generator wtr = null;

		// The global stub settings decide what is built: a Jsr172MidletWriter when sample-app
		// generation is on, otherwise a NoopGenerator that writes nothing.
		if( Helper.getStubData().isGenSampleApp() ) {
			wtr = new Jsr172MidletWriter(emitter, bEntry, symbolTable);
		}else{
			wtr = new NoopGenerator();
		}
		return wtr;
	}

	/** 
	 * Get a Java interface writer.
	 */
	protected Generator getJavaInterfaceWriter(Emitter emitter, PortTypeEntry ptEntry,
													BindingEntry bEntry, SymbolTable symbolTable)
	{
		// Jsr172InterfaceWriter takes the interface name from the binding entry's INTERFACE_NAME
		// dynamic variable.
		return new Jsr172InterfaceWriter(emitter, bEntry, symbolTable);
	}

} // class Jsr172BindingWriter
