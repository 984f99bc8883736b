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
import org.apache.axis.wsdl.toJava.JavaGeneratorFactory;

/*
	* Factory Class for configuring and creating the various Generator classes used
	*/
public class Jsr172GeneratorFactory extends JavaGeneratorFactory {
	
	/** Returns a binding generator specific to JSR172 */
	public Generator getGenerator(Binding binding, SymbolTable symbolTable) 
	{
		// Uses the emitter held by JavaGeneratorFactory, so it must be set before this is called.
		return new Jsr172BindingWriter(super.emitter, binding, symbolTable);
	}
	
	/** Returns a generator that writes nothing.
	*/
	public Generator getGenerator(Message message,
		SymbolTable symbolTable)
	{
		return new NoopGenerator();
	}

	/** Returns a generator that writes nothing.
	*/
	public Generator getGenerator(PortType portType,
		SymbolTable symbolTable)
	{
		return new NoopGenerator();
	}

	/** Returns a generator that writes nothing.
	 */
	public Generator getGenerator(Service service, SymbolTable symbolTable)
	{
		return new NoopGenerator();
	}


	/** Returns a generator that writes nothing.
 */
	public Generator getGenerator(Definition definition, SymbolTable symbolTable)
	{
		return new NoopGenerator();
	} // Generator

	// Types are written by the JAX-RPC type writer.
	public Generator getGenerator(TypeEntry typeEntry, org.apache.axis.wsdl.symbolTable.SymbolTable symbolTable){
		return new JAXRPCTypeWriter(emitter, typeEntry, symbolTable);
	}
	
	

}
