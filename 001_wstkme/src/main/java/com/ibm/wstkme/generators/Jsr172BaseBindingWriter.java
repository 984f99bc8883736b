package com.ibm.wstkme.generators;

import java.io.IOException;

import javax.wsdl.Binding;

import org.apache.axis.wsdl.gen.Generator;
import org.apache.axis.wsdl.gen.NoopGenerator;
import org.apache.axis.wsdl.symbolTable.BindingEntry;
import org.apache.axis.wsdl.symbolTable.SymbolTable;
import org.apache.axis.wsdl.toJava.Emitter;

/**
 * 	Generate the interface, stub, sample MIDlet, thread stub and listener
 *  for operations defined in the WSDL binding.
 */
public class Jsr172BaseBindingWriter implements Generator {
	/** The JSR172 stub writer */

	protected org.apache.axis.wsdl.gen.Generator stubWriter  = null;
	/* Writer for the Midlet */
	protected org.apache.axis.wsdl.gen.Generator midletWriter = null;
	/* Writer for Thread Stub */
	protected org.apache.axis.wsdl.gen.Generator threadWriter = null;
	/* Writer for the interface */
	protected org.apache.axis.wsdl.gen.Generator interfaceWriter = null;
	protected org.apache.axis.wsdl.gen.Generator listenerWriter = null;

	protected Emitter emitter;
	protected Binding binding;
	protected SymbolTable symbolTable;

	/** Name of interface to generate. */
	public static String INTERFACE_NAME = "interface name";




	public Jsr172BaseBindingWriter(Emitter emitter, Binding binding, SymbolTable symbolTable) {
		this.emitter = emitter;
		this.binding = binding;
		this.symbolTable = symbolTable;
	}


	// Generate the service interface.
	protected Generator getJavaInterfaceWriter(Emitter emitter, BindingEntry bEntry, SymbolTable symbolTable) {
		return new Jsr172InterfaceWriter(emitter, bEntry, symbolTable);
	}

	// Generate JSR172 stub
	protected Generator getJavaStubWriter(Emitter emitter, BindingEntry bEntry, SymbolTable symbolTable) {
		return new Jsr172StubWriter(emitter, bEntry, symbolTable);
	}

	// Generate the code for the MIDlet.
	protected Generator getJavaMidletWriter(Emitter emitter, BindingEntry bEntry, SymbolTable symbolTable) {
		// A NoopGenerator stands in when no sample app is wanted, so generate needs no special
		// case.
		Generator wtr = null;
		if( Helper.getStubData().isGenSampleApp() ) {
			wtr = new Jsr172MidletWriter(emitter, bEntry, symbolTable);
		}else{ // If there is no generation set to Noop
			wtr = new NoopGenerator();
		}
		return wtr;
	}
	
	// No thread stub is generated.
	protected Generator getJavaThreadStubWriter(Emitter emitter, BindingEntry bEntry, SymbolTable symbolTable) {
		return new NoopGenerator();
	}

	protected Generator getListenerWriter(Emitter emitter, BindingEntry bEntry){
		return new NoopGenerator();
	}

	/**
	 * Generate the interface, stub, MIDlet, thread stub and listener for the binding
	 *
	 * @throws IOException your writer emits IOExceptions
	 */
	public void generate() throws IOException {
		// Writers are made fresh on every generate call, from the current stub settings.
		setGenerators();

		// Order of output: interface, stub, MIDlet, thread stub, listener.
		if (interfaceWriter != null) {
			interfaceWriter.generate();
		}
		if (stubWriter != null) {
			stubWriter.generate();
		}

		if (midletWriter != null){
			midletWriter.generate();
		}

		if (threadWriter != null){
			threadWriter.generate();
		}
		if(listenerWriter != null){
			listenerWriter.generate();
		}
	} // generate

	/**
	 * Set the generators so they know what they are writing.
	 *
	 */
	protected void setGenerators() {
		BindingEntry bEntry = symbolTable.getBindingEntry(binding.getQName());


		// The result is discarded; only the lookup itself happens.
		symbolTable.getPortTypeEntry(binding.getPortType().getQName());

		stubWriter = getJavaStubWriter(emitter, bEntry, symbolTable);
		interfaceWriter = getJavaInterfaceWriter(emitter, bEntry, symbolTable);
		midletWriter = getJavaMidletWriter(emitter, bEntry, symbolTable);

		threadWriter = getJavaThreadStubWriter(emitter, bEntry, symbolTable);
		// The listener writer takes no symbol table; in this base class it always writes nothing.
		listenerWriter = getListenerWriter(emitter, bEntry);

	} // setGenerators


} // class Jsr172BaseBindingWriter
