package com.ibm.wstkme.wsdlwizard.wizards;

import com.ibm.wstkme.generators.Helper;
import com.ibm.wstkme.wsdlwizard.data.WSDLWizardPageData;

import java.util.List;

import org.apache.axis.utils.CLArgsParser;
import org.apache.axis.utils.CLOption;
import org.apache.axis.wsdl.WSDL2Java;
import org.apache.axis.wsdl.toJava.Emitter;
import org.apache.axis.wsdl.toJava.JavaGeneratorFactory;

/**
 * Runs Axis's WSDL2Java inside the workbench: the same options, but failures
 * reach the caller as exceptions instead of ending the process, and the
 * generator factory named by -F gets the emitter it writes through.
 */
public class WSDL2MEjava extends WSDL2Java {

	private WSDLWizardPageData stubData;

	private String factoryName = null;

	public WSDL2MEjava(WSDLWizardPageData stubData) {
		super();
		this.stubData = stubData;
	}

	/**
	 * Generates the Java sources for the arguments, for example
	 * "-F factory -p package -o outputDir wsdl".
	 */
	public void doGenerate(String[] args) throws Exception {
		// Argument errors become exceptions here, before any option is applied.
		CLArgsParser argsParser = new CLArgsParser(args, options);
		if (argsParser.getErrorString() != null) {
			throw new IllegalArgumentException(argsParser.getErrorString());
		}
		List clOptions = argsParser.getArguments();
		for (int i = 0; i < clOptions.size(); i++) {
			parseOption((CLOption) clOptions.get(i));
		}
		// Checked only after every option is parsed, since the WSDL is one of the arguments.
		if (wsdlURI == null) {
			throw new IllegalArgumentException("no WSDL"); //$NON-NLS-1$
		}
		validateOptions();
		if (factoryName != null) {
			// Uses this class's loader; a missing class or one that is not a JavaGeneratorFactory
			// throws.
			JavaGeneratorFactory factory = (JavaGeneratorFactory) Class
					.forName(factoryName).getDeclaredConstructor().newInstance();
			factory.setEmitter((Emitter) parser);
			parser.setFactory(factory);
		}
		// the writers read the page data through Helper and publish the stub they wrote
		Helper.setStubData(stubData);
		// The property is cleared before each run, so a stub file name left by an earlier run is
		// not read as this one's.
		Helper.reset();
		System.getProperties().remove("StubWriterFile"); //$NON-NLS-1$
		parser.run(wsdlURI);
	}

	/**
	 * Keeps the factory class name, so that a class that can't be loaded is
	 * an error rather than a silent fall-back to the plain Java factory.
	 */
	protected void parseOption(CLOption option) {
		// Option ids are ints, so == compares their values.
		if (option.getId() == FACTORY_CLASS_OPT) {
			factoryName = option.getArgument();
		} else {
			super.parseOption(option);
		}
	}
}
