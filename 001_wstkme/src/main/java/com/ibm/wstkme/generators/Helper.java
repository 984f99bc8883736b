package com.ibm.wstkme.generators;

import com.ibm.wstkme.wsdlwizard.data.WSDLWizardPageData;
import com.ibm.wstkme.wsdlwizard.wizards.StubCreationWizard;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.wsdl.BindingOperation;
import javax.wsdl.Port;
import javax.wsdl.Service;
import javax.wsdl.extensions.http.HTTPAddress;
import javax.wsdl.extensions.soap.SOAPAddress;
import javax.wsdl.extensions.soap.SOAPOperation;
import javax.xml.namespace.QName;

import org.apache.axis.enum_.Style;
import org.apache.axis.utils.JavaUtils;
import org.apache.axis.wsdl.symbolTable.BindingEntry;
import org.apache.axis.wsdl.symbolTable.ElementDecl;
import org.apache.axis.wsdl.symbolTable.ServiceEntry;
import org.apache.axis.wsdl.symbolTable.SymTabEntry;
import org.apache.axis.wsdl.symbolTable.SymbolTable;
import org.apache.axis.wsdl.symbolTable.TypeEntry;
import org.apache.axis.wsdl.toJava.Utils;
import org.w3c.dom.Node;

/**
 * Utilities to make code generation simpler
 */
public class Helper
{

  // the singleton stub configuration
  private static WSDLWizardPageData stubData = null;
  
  // Set of java types natively supported
  static Map predefinedTypes = null;

  // Map of java types to valueTypes
  static Map valueTypeMappings = null;

  // Map of non-string java types to methodname
  public static Map conversionMappings = null;

  // Map of nillable java types
  public static Map nillableTypes = null;

  // System newline string
  public final static String NEWLINE = System.getProperty("line.separator");
  
  /**
   * true, if the helper class is used and need to be generated
   */
  public static boolean useHelper = false;
  
    static
    {
   
      if (predefinedTypes == null)
      {
        predefinedTypes = new HashMap();
        predefinedTypes.put("boolean", null);
        predefinedTypes.put("int", null);
        predefinedTypes.put("byte", null);
        predefinedTypes.put("byte[]", null);
        predefinedTypes.put("short", null);
        predefinedTypes.put("long", null);
        predefinedTypes.put("float", null);
        predefinedTypes.put("double", null); 
        predefinedTypes.put("java.lang.String", null);
        predefinedTypes.put("java.lang.Integer", null);
        predefinedTypes.put("java.lang.Byte", null);
        predefinedTypes.put("java.lang.Short", null);
        predefinedTypes.put("java.lang.Long", null);
        predefinedTypes.put("java.lang.Float", null);
        predefinedTypes.put("java.lang.Double", null);
        predefinedTypes.put("java.lang.Boolean", null);
        predefinedTypes.put("javax.xml.namespace.QName", null);
      }

      if (nillableTypes == null)
      {
        nillableTypes = new HashMap();
        nillableTypes.put("java.lang.String", null);
        nillableTypes.put("java.lang.Integer", null);
        nillableTypes.put("java.lang.Byte", null);
        nillableTypes.put("java.lang.Short", null);
        nillableTypes.put("java.lang.Long", null);
        nillableTypes.put("java.lang.Float", null);
        nillableTypes.put("java.lang.Double", null);
        nillableTypes.put("java.lang.Boolean", null);
        nillableTypes.put("javax.xml.namespace.QName", null);
      }
      /*
       * Names of the generated methods that convert 'float' and 'double' parameters to Strings
       */
      if (conversionMappings == null)
      {
        conversionMappings = new HashMap();
        conversionMappings.put("float", "convertFloattoString");
        conversionMappings.put("float[]", "convertFloatArraytoStringArray");
        conversionMappings.put("double", "convertDoubletoString");
        conversionMappings.put("double[]", "convertDoubleArraytoStringArray");
        conversionMappings.put("Float", "convertFloatObjecttoString");
        conversionMappings.put("Float[]", "convertFloatObjectArraytoStringArray");
        conversionMappings.put("Double", "convertDoubleObjecttoString");
        conversionMappings.put("Double[]", "convertDoubleObjectArraytoStringArray");
        conversionMappings.put("java.lang.Float", "convertFloatObjecttoString");
        conversionMappings.put("java.lang.Float[]", "convertFloatObjectArraytoStringArray");
        conversionMappings.put("java.lang.Double", "convertDoubleObjecttoString");
        conversionMappings.put("java.lang.Double[]", "convertDoubleObjectArraytoStringArray");
      }

      if (valueTypeMappings == null)
      {
        valueTypeMappings = new HashMap();
        valueTypeMappings.put("boolean", "javax.microedition.xml.rpc.Type.BOOLEAN");
        valueTypeMappings.put("boolean[]", "javax.microedition.xml.rpc.Type.BOOLEAN");
        valueTypeMappings.put("int", "javax.microedition.xml.rpc.Type.INT");
        valueTypeMappings.put("int[]", "javax.microedition.xml.rpc.Type.INT");
        valueTypeMappings.put("byte", "javax.microedition.xml.rpc.Type.BYTE");
        valueTypeMappings.put("byte[]", "javax.microedition.xml.rpc.Type.BYTE");
        valueTypeMappings.put("short", "javax.microedition.xml.rpc.Type.SHORT");
        valueTypeMappings.put("short[]", "javax.microedition.xml.rpc.Type.SHORT");
        valueTypeMappings.put("long", "javax.microedition.xml.rpc.Type.LONG");
        valueTypeMappings.put("long[]", "javax.microedition.xml.rpc.Type.LONG");
        valueTypeMappings.put("float", "javax.microedition.xml.rpc.Type.FLOAT");
        valueTypeMappings.put("float[]", "javax.microedition.xml.rpc.Type.FLOAT");
        valueTypeMappings.put("double", "javax.microedition.xml.rpc.Type.DOUBLE");
        valueTypeMappings.put("double[]", "javax.microedition.xml.rpc.Type.DOUBLE");
        valueTypeMappings.put("java.lang.String", "javax.microedition.xml.rpc.Type.STRING");
        valueTypeMappings.put("java.lang.String[]", "javax.microedition.xml.rpc.Type.STRING");
        valueTypeMappings.put("java.lang.Integer", "javax.microedition.xml.rpc.Type.INT");
        valueTypeMappings.put("java.lang.Integer[]", "javax.microedition.xml.rpc.Type.INT");
        valueTypeMappings.put("java.lang.Byte", "javax.microedition.xml.rpc.Type.BYTE");
        valueTypeMappings.put("java.lang.Byte[]", "javax.microedition.xml.rpc.Type.BYTE");
        valueTypeMappings.put("java.lang.Short", "javax.microedition.xml.rpc.Type.SHORT");
        valueTypeMappings.put("java.lang.Short[]", "javax.microedition.xml.rpc.Type.SHORT");
        valueTypeMappings.put("java.lang.Long", "javax.microedition.xml.rpc.Type.LONG");
        valueTypeMappings.put("java.lang.Long[]", "javax.microedition.xml.rpc.Type.LONG");
        valueTypeMappings.put("java.lang.Float", "javax.microedition.xml.rpc.Type.FLOAT");
        valueTypeMappings.put("java.lang.Float[]", "javax.microedition.xml.rpc.Type.FLOAT");
        valueTypeMappings.put("java.lang.Double", "javax.microedition.xml.rpc.Type.DOUBLE");
        valueTypeMappings.put("java.lang.Double[]", "javax.microedition.xml.rpc.Type.DOUBLE");
        valueTypeMappings.put("java.lang.Boolean", "javax.microedition.xml.rpc.Type.BOOLEAN");
        valueTypeMappings.put("java.lang.Boolean[]", "javax.microedition.xml.rpc.Type.BOOLEAN");
        valueTypeMappings.put("javax.xml.namespace.QName", "javax.microedition.xml.rpc.Type.QNAME");
        valueTypeMappings.put("javax.xml.namespace.QName[]", "javax.microedition.xml.rpc.Type.QNAME");
      
      }
      // Starts the dedup list empty at class load; reset() replaces it with a new empty list.
      generatedMethods = new Vector();
    }

    /*
     * Returns the binding name without its "Binding" suffix, with the given string appended.
     */
    public static String constructName(BindingEntry bEntry, String string)
    {
      // The last "Binding" is cut along with everything after it; for example "FooBindingSoap"
      // with "Stub" gives "FooStub", and a name without it just gets the suffix.
      String endptName = ((SymTabEntry) bEntry).getName();
      int index = endptName.lastIndexOf("Binding");

      if (index == -1)
      {
        endptName += string;
        return endptName;
      }

      else
      {
        endptName = endptName.substring(0, index);
        endptName += string;
        return endptName;
      }
    }

    /**
     * Get the endpoint from the service element; but just get the first one, since we have
     * no distinction of endpoints execept bindings.
     */
    public static String getDefaultEndpoint(SymbolTable symbolTable)
    {
        String url = null;
        // Iterate through each of the symbol table entries
        for (Iterator serviceIterator = symbolTable.getHashMap().values().iterator();
             serviceIterator.hasNext();)
        {
            Vector v = (Vector) serviceIterator.next();

            for (int j = 0; j < v.size(); j++)
            {
                SymTabEntry entry = (SymTabEntry) v.elementAt(j);
                if (entry instanceof ServiceEntry)
                {
                    Service service = ((ServiceEntry) entry).getService();
                    // iterate over available ports 
                    for (Iterator portsIterator = service.getPorts().values().iterator(); portsIterator.hasNext();)
                    {
                        Port port = (Port) portsIterator.next();
                        for (Iterator exElementIterator = port.getExtensibilityElements().iterator(); 
                                                               exElementIterator.hasNext();)
                        {
                            Object el = exElementIterator.next();
                            // we may only know about SOAPAddress or HTTPAddress
                            if (el instanceof SOAPAddress)
                            {
                                return ((SOAPAddress) el).getLocationURI();
                            }
                            else if (el instanceof HTTPAddress)
                            {
                                return ((HTTPAddress) el).getLocationURI();
                            }
                        }
                    }
                }
            }
        }
        return url;
    }

    /**
     * get the soapAction of our port that implements this operation
     *
     * @param op the operation
     * @return the soapAction as a string
     */
    public static String getSoapActionFromOperation(BindingOperation op)
    {
        String soapAction = "";
        // here we assume (yet) that we have always SOAPBindings
        for (Iterator exElementIterator = op.getExtensibilityElements().iterator();
            exElementIterator.hasNext();)
        {
            Object el = exElementIterator.next();
            // we may only know about SOAPOperation
            if (el instanceof SOAPOperation)
            {
                return ((SOAPOperation) el).getSoapActionURI();
            }
        }
        return soapAction;
    }

    /**
     * Determine if we have to use document or Rpc style
     */
    public static boolean isDocumentStyle(BindingOperation operation, BindingEntry bEntry)
    {
        String soapStyle = null;

        // The last SOAPOperation wins, and with none the binding's default style is used.
        for (Iterator itr = operation.getExtensibilityElements().iterator(); itr.hasNext();)
        {
            Object element = itr.next();
            if (element instanceof SOAPOperation)
            {
                soapStyle = ((SOAPOperation) element).getStyle();
            }
        }

        Style style = Style.getStyle(soapStyle, bEntry.getBindingStyle());

        boolean isDocStyle = false;
        if (style == Style.DOCUMENT)
            isDocStyle = true;

        return isDocStyle;
    }

    // map a java type to its object type
    public static String primitiveToObject(String javaType)
    {
        if ("java.lang.String".equals(javaType))
        {
            return javaType;
        }
        else if ("int".equals(javaType))
        {
            return "java.lang.Integer";
        }
        else if ("boolean".equals(javaType))
        {
            return "java.lang.Boolean";
        }
        else
        {
            // Every type other than String, int and boolean maps to java.lang.Object.
            return "java.lang.Object";
        }
    }

    public static String castStringToKSoapPrimitive(String arg, String javaType)
    {
      if ( "int".equals(javaType) )
      {
        return "java.lang.Integer.valueOf(" + arg + ")";
      }
      else if ( "boolean".equals(javaType) )
      {
        // The generated expression gives true only for the exact text "true", so "TRUE" or a null
        // arg give false.
        return "\"true\".equals(" +  arg + ") ? new java.lang.Boolean(true) : new java.lang.Boolean(false)"; 
      }
      else if ( javaType.indexOf("[") == -1)
      {
        return arg;
      }
      else if ("byte[]".equals(javaType))
      {
        // array of bytes is a byte[]. which is natively supported by Soap classes
        return arg;
      }
      else
      {
        // Setting this flag tells the generator to also emit the helper class that holds
        // makeSingleElementVector.
        useHelper = true;
        return "makeSingleElementVector(" +  arg + ")";
      }
    }
    
    // Casts a string to the primitive type required by the param
    // Specifically, for arrays, it defines the array and initializes the first element 
    public static String castStringToJsr172Primitive(String arg, String javaType)
    {
        /* The following primitive classes are supported.
         * int
         * short
         * long
         * boolean
         * byte
         * java.lang.String
         * java.lang.Integer
         * java.lang.Short
         * java.lang.Long
         * java.lang.Boolean
         * java.lang.Byte
         */
        if ("int".equals(javaType))
        {
            return "java.lang.Integer.valueOf(" + arg + ").intValue()";
        }
        
        else if ("int[]".equals(javaType))
        {
            // Array forms build a one-element array from the single argument; for example "int[]"
            // with "x" gives "new int[]{ java.lang.Integer.valueOf(x).intValue() }".
            return "new " + javaType + "{ java.lang.Integer.valueOf(" + arg + ").intValue() }";  
        }

        else if ("short".equals(javaType))
        {
            return "java.lang.Short.parseShort(" + arg + ")";
        }
        
        else if ("short[]".equals(javaType))
        {
            return "new " + javaType + "{ java.lang.Short.parseShort(" + arg + ") }";  
        }
        
        else if ("long".equals(javaType))
        {
            return "java.lang.Long.parseLong(" + arg + ")";
        }
        
        else if ("long[]".equals(javaType))
        {
            return "new " + javaType + "{ java.lang.Long.parseLong(" + arg + ") }";  
        }
        
        else if ("boolean".equals(javaType))
        {
            return "\"true\".equals(" +  arg + ")"; 
        }

        else if ("boolean[]".equals(javaType))
        {
            return "new " + javaType + "{ \"true\".equals(" +  arg + ") }";  
        }
        
        else if ("byte".equals(javaType))
        {
            return "java.lang.Byte.parseByte(" + arg + ")";
        }

        else if ("byte[]".equals(javaType))
        {
            return "new " + javaType + "{ java.lang.Byte.parseByte(" + arg + ") }";  
        }
        
        else if ("java.lang.Integer".equals(javaType))
        {
            return javaType + ".valueOf(" + arg + ")";
        }
        
        else if ("java.lang.Integer[]".equals(javaType))
        {
            return "new " + javaType + "{ java.lang.Integer.valueOf(" + arg + ") }";  
        }
        
        else if ("java.lang.Short".equals(javaType))
        {
            // we must make sure that we always have a value otherwise we will get a NullPointer!
            return "new " + javaType + "(" + javaType + ".parseShort(" + arg + "))";
        }
        
        else if ("java.lang.Short[]".equals(javaType))
        {
            return "new " + javaType + "{ new java.lang.Short(java.lang.Short.parseShort(" + arg + ")) }";  
        }
        
        else if ("java.lang.Long".equals(javaType))
        {
            // we must make sure that we always have a value otherwise we will get a NullPointer!
            return "new " + javaType + "(" + javaType + ".parseLong(" + arg + "))";
        }
        
        else if ("java.lang.Long[]".equals(javaType))
        {
            return "new " + javaType + "{ new java.lang.Long(java.lang.Long.parseLong(" + arg + ")) }";  
        }
        
        else if ("java.lang.Boolean".equals(javaType))
        {
             return "new " + javaType + "(\"true\".equals(" + arg + "))";
        }
        
        else if ("java.lang.Boolean[]".equals(javaType))
        {
            return "new " + javaType + "{ new java.lang.Boolean(\"true\".equals(" + arg + ")) }";  
        }
        
        else if ("java.lang.Byte".equals(javaType))
        {
            // we must make sure that we always have a value otherwise we will get a NullPointer!
            return "new " + javaType + "(" + javaType + ".parseByte(" + arg + "))";
        }
        
        else if ("java.lang.Byte[]".equals(javaType))
        {
            return "new " + javaType + "{ new java.lang.Byte(java.lang.Byte.parseByte(" + arg + ")) }";  
        }
        
        else if (stubData.getStubType() != StubCreationWizard.JSR172_WME
            && conversionMappings.containsKey(javaType))
        {
            // For Float and Double, the value is passed through the generated conversion method
            return conversionMappings.get(javaType) + " ( " + arg + " ) ";
        }
        
        else if (javaType.indexOf("[") != -1)
        {
            return "new java.lang.String[] {" + arg + "}";
        }
    
        else
        {
            return arg;
        }
    }

    public static String castToReturnValue (String javaType)
    {
        /* The following conversions are supported.
         * returnObject (int)
         * returnObject (of type int[])
         * returnObject (of type java.lang.Integer)
         * returnObject (of type java.lang.Integer[])
         * returnObject (of type short)
         * returnObject (of type short[])
         * returnObject (of type java.lang.Short)
         * returnObject (of type java.lang.Short[])
         * returnObject (of type long)
         * returnObject (of type long[])
         * returnObject (of type java.lang.Long)
         * returnObject (of type java.lang.Long[])
         * returnObject (of type byte)
         * returnObject (of type byte[])
         * returnObject (of type java.lang.Byte)
         * returnObject (of type java.lang.Byte[])
         * returnObject (of type float)
         * returnObject (of type float[])
         * returnObject (of type java.lang.Float)
         * returnObject (of type java.lang.Float[])
         * returnObject (of type double)
         * returnObject (of type double[])
         * returnObject (of type java.lang.Double)
         * returnObject (of type java.lang.Double[])
         * returnObject (ofs of type boolean)
         * returnObject (of type boolean[])
         * returnObject (of type java.lang.Boolean)
         * returnObject (of type java.lang.Boolean[])
         * returnObject (of type java.lang.String)
         * returnObject (of type string[])
         * returnObject (of type arrayOfXXX)
         * returnObject (of type structOfYYY)
         * returnObject[0] (of type xxx)
         */
       if ("java.lang.String".equals(javaType))
       {
            return "(" + javaType + ") returnObject";
        }
        
        else if ("java.lang.String[]".equals(javaType))
        {
            return "(" + javaType + ") returnObject";
        }
        
        else if ("int".equals(javaType))
        {
            return  "((java.lang.Integer) (returnObject)).intValue()";
        }
        
        else if ("int[]".equals(javaType))
        {
            return "(" + javaType + ") returnObject";
        }

        else if ("java.lang.Integer".equals(javaType))
        {
            return "(" + javaType + ") returnObject";
        }
        
        else if ("java.lang.Integer[]".equals(javaType))
        {
            return "(" + javaType + ") returnObject";
        }
        
        else if ("short".equals(javaType))
        {
            return "((java.lang.Short) (returnObject)).shortValue()";
        }
        
        else if ("short[]".equals(javaType))
        {
            return "(" + javaType + ") returnObject";
        }

        else if ("java.lang.Short".equals(javaType))
        {
            return "(" + javaType + ") returnObject";
        }
        
        else if ("java.lang.Short[]".equals(javaType))
        {
            return "(" + javaType + ") returnObject";
        }
        
        else if ("long".equals(javaType))
        {
          return "((java.lang.Long) (returnObject)).longValue()";
        }
        
        else if ("long[]".equals(javaType))
        {
            return "(" + javaType + ") returnObject";
        }
        
        else if ("java.lang.Long".equals(javaType))
        {
            return "(" + javaType + ") returnObject";
        }
        
        else if ("java.lang.Long[]".equals(javaType))
        {
            return "(" + javaType + ") returnObject";
        }
        
        else if ("byte".equals(javaType))
        {
            return "((java.lang.Byte) (returnObject)).byteValue()";
        }

        else if ("byte[]".equals(javaType))
        {
            return "(" + javaType + ") returnObject";
        }
        
        else if ("java.lang.Byte".equals(javaType))
        {
            return "(" + javaType + ") returnObject";
        }
        
        else if ("java.lang.Byte[]".equals(javaType))
        {
            return "(" + javaType + ") returnObject";
        }

        else if ("boolean".equals(javaType))
        {
            return "((java.lang.Boolean) (returnObject)).booleanValue()";
        }
        
        else if ("boolean[]".equals(javaType))
        {
            return "(" + javaType + ") returnObject";
        }
        
        else if ("java.lang.Boolean".equals(javaType))
        {
            return "(" + javaType + ") returnObject";
        }
        
        else if ("java.lang.Boolean[]".equals(javaType))
        {
            return "(" + javaType + ") returnObject";
        }
        
        /*
         * For stub type 1, the float and double data types are represented as Strings.
         * Otherwise the generated parseToFoo(Object) methods are used. 
         */
        else if (stubData.getStubType() == StubCreationWizard.JSR172_WME)
        {
          if ("float".equals(javaType))
          {
            return "(java.lang.String) returnObject";
          }
          else if ("float[]".equals(javaType))
          {
            return "(java.lang.String[]) returnObject";
          }
          else if ("java.lang.Float".equals(javaType))
          {
            return "(java.lang.String) returnObject";
          }
          else if ("java.lang.Float[]".equals(javaType))
          {
            return "(java.lang.String[]) returnObject";
          }
          // This test is a plain if, not an else if, but each branch above returns, so control
          // reaches it only when no float case matched.
          if ("double".equals(javaType))
          {
            return "(java.lang.String) returnObject";
          }
          else if ("double[]".equals(javaType))
          {
            return "(java.lang.String[]) returnObject";
          }
          else if ("java.lang.Double".equals(javaType))
          {
            return "(java.lang.String) returnObject";
          }
          else if ("java.lang.Double[]".equals(javaType))
          {
            return "(java.lang.String[]) returnObject";
          }
        }
        else
        {
          if ("float".equals(javaType))
          {
              return "parseToFloat (returnObject)";
          }
          else if ("float[]".equals(javaType))
          {
              return "parseToFloatArray (returnObject)";
          }
          else if ("java.lang.Float".equals(javaType))
          {
            return "parseToFloatObject (returnObject)";
          }
          else if ("java.lang.Float[]".equals(javaType))
          {
            return "parseToFloatObjectArray (returnObject)";
          }
          else if ("double".equals(javaType))
          {
              return "parseToDouble (returnObject)";
          }
          else if ("double[]".equals(javaType))
          {
              return "parseToDoubleArray (returnObject)";
          }
          else if ("java.lang.Double".equals(javaType))
          {
            return "parseToDoubleObject (returnObject)";
          }
          else if ("java.lang.Double[]".equals(javaType))
          {
            return "parseToDoubleObjectArray (returnObject)";
          }
        }
        // Only a "[" in the name marks an array; any other type name is read from returnObject[0],
        // so the generated code assumes returnObject is an array in that case.
        if (javaType.indexOf("[") != -1) //Array elements
        {
            //Here we have ArrayOfXXX and Struct of YYY
            return "(" + javaType + ") returnObject";
        }
        
        else  // scalar elements
        {
            // For example "Foo" gives "(Foo) returnObject[0]".
            return "(" + javaType + ") returnObject[0]";
        }

    }


    // wrap a primitive into its object type
    public static String castPrimitiveToObject(String arg, String javaType)
    {
      if ( "int".equals(javaType) )
      {
        return "new java.lang.Integer(" + arg + ")";
      }else if ( "short".equals(javaType) )
      {
        return "new java.lang.Short(" + arg + ")";
      }else if ( "long".equals(javaType) )
      {
        return "new java.lang.Long(" + arg + ")";
      }
      else if ( "byte".equals(javaType) )
      {
        return "new java.lang.Byte(" + arg + ")";
      }
      else if ( "boolean".equals(javaType) )
      {
        return "new java.lang.Boolean(" + arg + ")";
      }
      /*
       * Unless the stub type is 1, 'float' and 'double' data are passed through the generated
       * conversion method. 
       */
      else if (stubData.getStubType() != StubCreationWizard.JSR172_WME
          && conversionMappings.containsKey(javaType))
      {
        return conversionMappings.get(javaType) + " ( " + arg + " ) ";
      }
      else
      {
        return arg;
      }
    }
    
    public static String getJsr172StubDataType(String javaType)
    {
      /*
       * Unless the stub type is 1, no conversion is needed.
       * Otherwise float and double types are represented as Strings.
       */
      if (stubData.getStubType() != StubCreationWizard.JSR172_WME)
      {
        return javaType;
      }
      else if ("float".equals(javaType))
      {
        return "java.lang.String";
      }
      else if ("float[]".equals(javaType))
      {
        return "java.lang.String[]";
      }
      else if ("double".equals(javaType))
      {
        return "java.lang.String";
      }
      else if ("double[]".equals(javaType))
      {
        return "java.lang.String[]";
      }else if ("java.lang.Float".equals(javaType)){
        return "java.lang.String";
      }else if ("java.lang.Float[]".equals(javaType)){
        return "java.lang.String[]";
      }else if ("java.lang.Double".equals(javaType)){
        return "java.lang.String";
      }else if ("java.lang.Double[]".equals(javaType)){
        return "java.lang.String[]";
      }
      else{
        return javaType;
      }
    }
    
    
    /**
     * Transform the first character of a string to uppercase.
     * 
     * @param str the string
     * @return the modified string
     */
    public static String capitalizeFirst(String str)
    {
      String temp = null;
      if (str == null || str.length() == 0)
        return str;

      // Only the first character is changed; for example "float" gives "Float".
      if (str.length() == 1)
      {
        return str.toUpperCase();
      }
      else
      {
        temp = str.substring(0, 1);
        return temp.toUpperCase() + str.substring(1, str.length());
      }
    }

    /**
     *  Get the deserializer for this type.
     */
    public static String getDeserializerMethodName(TypeEntry type)
    {

        // workaround: exclude the dimension part from the name. This is something in the
        // name anyway and not part of the name
        String name = ((SymTabEntry) type).getName();
        // If the name has no '[' then indexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException, so this method expects an array type name; for example
        // "ns.Foo[0,unbounded]" gives "deserialize_ns_Foo".
        return "deserialize_" + name.substring(0, ((SymTabEntry) type).getName().indexOf('[')).replace('.', '_');
    }

    /**
     * This will check if the TypeEntry's name, without its dimension part, is one of the
     * predefined java types.
     */
    public static boolean isPredefinedType(TypeEntry type)
    {
      // workaround: exclude the dimension part from the name. This is something in the
      // name anyway and not part of the name
      String name = ((SymTabEntry) type).getName();
      // Only the part before the first '[' is checked against the map, and only when dimensions
      // are present; for example "java.lang.String[]" with dimensions is looked up as
      // "java.lang.String".
      String dim = type.getDimensions();
      if( dim != null && dim.length() > 0)
      {
        int s = name.indexOf('[');
        if( s != -1)
        {
          name = name.substring(0, s);
        }
      }

      return Helper.predefinedTypes.containsKey(name);

    }

    /**
     * This will check if this is the complex case: a predefined type whose node
     * is a ComplexType.
     *
     * This is important for adding the correct elements to the vector for the serialization
     * and deserialization, especially for enumerated values.
     */
    public static boolean isComplexCase(TypeEntry type)
    {
        boolean result = false;

        if (isPredefinedType(type))  {
            Node node = type.getNode();

        	// getLocalName() can return null for a node created without namespace support, which
        	// would throw here.
        	if (node != null && node.getLocalName().equalsIgnoreCase("ComplexType"))
        	{
        		result = true;
        	}
        }

        return result;
    }

    /**
     * In some cases we use echoList instead of echoArrayofType, since we are using
     * metadata. In the wsdl the array an be an Element(this we are using the resulting endpoint interface)
     * or a TypeEntry(here we need to get the refType from the typeentry).
     */
    public static TypeEntry getRefType(TypeEntry parType) {
        // A type that already has dimensions is returned as is, even if it also has a ref type.
        String dim = parType.getDimensions();
        if( dim != null && dim.length() > 0)
            // This is an array already
            return parType;

        TypeEntry rt = parType.getRefType();
        if (rt != null) {
            return rt;
        }
        else {
            return parType;
        }
    }

    /**
     * Nillable means that MIDP would assign a null value to the java type if
     * this element is not part of a soap message.
     *
     * Only the java types in the nillable map (checked without their dimension part)
     * can be filled with a null value.
     */
    public static boolean isNillable(TypeEntry type)
    {
      boolean result = false;

      // workaround: exclude the dimension part from the name. This is something in the
           // name anyway and not part of the name
           String name = ((SymTabEntry) type).getName();
           String dim = type.getDimensions();
           if( dim != null && dim.length() > 0)
           {
             int s = name.indexOf('[');
             if( s != -1)
             {
               name = name.substring(0, s);
             }
           }

      result = Helper.nillableTypes.containsKey(name);

      return result;
    }
    /**
     * Compute the ValueType representation for a TypeEntry.
     */
    public static String typeToValueType(TypeEntry par)
    {
      // workaround: replace the dimension part of the name by "[]"
      String name = ((SymTabEntry) par).getName();

      // trueArray is set only when both dimensions and a '[' in the name are present; then the
      // name is normalised to "base[]", so "int[1]" looks up the "int[]" entry.
      boolean trueArray = false;
      String dim = par.getDimensions();
      if( dim != null && dim.length() > 0)
      {
        int s = name.indexOf('[');
        if( s != -1)
        {
          trueArray = true;

          name = name.substring(0, s) + "[]";
        }
      }

      String type_id = (String) Helper.valueTypeMappings.get(name);

      // Any name without an entry becomes a complex type; for example "Foo[]" with dimensions
      // gives "javax.microedition.xml.rpc.ValueType.COMPLEXTYPE_ARRAY".
      if( type_id == null)
      {
        type_id = "javax.microedition.xml.rpc.ValueType.COMPLEXTYPE";
        type_id += trueArray ? "_ARRAY" : "";
      }

      return type_id;
    }

    /**
     * Compute the constant that represents a __ELEM entry for our Element
     * to be used by the JSR 172.
     *
     * This will create a Base Element that matches the java type using a static map with
     * predefined type conversions.
     */
    public static String typeToBaseElement(String constant, ElementDecl par)
    {
        return typeToBaseElement( constant, par.getType(), par.getMinOccursIs0() );
    }

    /**
     * Compute the constant that represents a Element_Type entry for our Element.
     * Besides he name of the element we use a namespace, since there is no way in JSR
     * to build a hierarchy of elements.
     *
     * In case where the wrapElement is used we generate a complex element
     * with one element and this will have a name of "item". The index, if not -1,
     * is appended to the generated variable names.
     */
  public static String typeEntryToElement(TypeEntry theType, QName elem_name, String targetArray, boolean minOccurs0, int index, boolean isType, boolean wrapElement)
  {
    StringBuffer result = new StringBuffer();
    
    String className = "(javax.microedition.xml.rpc.Type)";
    String classType = "javax.microedition.xml.rpc.Type ";
    String elemName  = toTypeName( elem_name );
    
    // An Element is generated without the Type cast and uses an __ELEM_ variable name; a Type uses
    // __TYPE_ and casts the created Element to Type.
    if (!isType)
    {
      className = "";
      classType = "javax.microedition.xml.rpc.Element ";
      elemName = toElemName(elem_name);
    }
    
    result.append("          {" + NEWLINE);

    if( isPredefinedType(theType) )
    {
      if( wrapElement )
      {
        // in this case do not use the elem_name but the place where this element should come to
        String qName = "Item";
        
        // With index 3 the names become __QNAME_Item3 and __ELEM_Item3; with -1 they are
        // __QNAME_Item and __ELEM_Item.
        if( index != -1)
        {
          // we add the index to the names
          qName = "Item" + Integer.toString(index);
        }else 
        {
          // we add no index there since can only be one!
          qName = "Item";
        }
        
        String newVarStr = "__QNAME_" + qName;
        String newElmStr = "__ELEM_" + qName;
        
        // we first create the Qname
        result.append("          javax.xml.namespace.QName " + newVarStr + " = new javax.xml.namespace.QName ( \"" + elem_name.getNamespaceURI() + "\", \"item\");" );
        // this will create the new Qname for the type
        result.append("          " + getNewQName( elem_name ) + NEWLINE);
        // Finally we create our Element
        result.append("          javax.microedition.xml.rpc.Element " + newElmStr + " = " + typeToBaseElement( newVarStr, theType, minOccurs0 ) + NEWLINE);
        
        // now generate a ComplexTypeType with this element
        String structVar = toLocalVar( elem_name ).replace('.', '_');
        result.append("          javax.microedition.xml.rpc.ComplexType " + structVar + " = new javax.microedition.xml.rpc.ComplexType();" + NEWLINE);
        result.append("          " + structVar + ".elements = new javax.microedition.xml.rpc.Element[] { " + newElmStr + " };" + NEWLINE);
        result.append("          " + classType + elemName + " = " + className + "new javax.microedition.xml.rpc.Element (" + toConstant(elem_name) + ", " + structVar + ",1 ,1, false);" + NEWLINE);             
      } else
      {
        // this will create a reference to the already generated node.
        String typestr = classType;
        // With index -1 the variable is assigned without a declaration, so the generated code
        // needs it declared earlier.
        if( index == -1)
          typestr = "";
        result.append("          " + getNewQName( elem_name ) + NEWLINE);
        result.append("          " + typestr + elemName + " = " + className + typeToBaseElement( toConstant( elem_name ), theType, minOccurs0 ) + NEWLINE);
      }
    }
    else if( theType.isSimpleType()) // we must check this before getComplexCase, since this could be wrongly determined also
    {
      // we need to use enumerated types...
      result.append("/************************************************************/" + NEWLINE);
      result.append("/************************************************************/" + NEWLINE);
      result.append("/************************************************************/" + NEWLINE);
      result.append("/          Enumerated Types are not supported                /" + NEWLINE);
      result.append("/************************************************************/" + NEWLINE);
      result.append("/************************************************************/" + NEWLINE);
      result.append("/************************************************************/" + NEWLINE);
    }
    else
    {
      if (!isType)
      {
        result.append("          " + getNewQName( elem_name ) + NEWLINE);
      }
      result.append("           " + classType + elemName + " = " + typeToComplexElement( toConstant( elem_name ), theType, minOccurs0 , isType) + NEWLINE);
    }
    
    String index_arg = "";
    // With index 2 the target is written as "target[2] = elem;"; with -1 the target is assigned
    // directly.
    if( index != -1)
    {
      index_arg = "[" + index + "]";
    }
    result.append("          " + targetArray + index_arg + " = " + elemName + ";" + NEWLINE);

    result.append("          }" + NEWLINE);

    return result.toString();
  }
    
    /**
     * overloaded method. uses the javatype map
     **/
    public static String typeToBaseElement(String constant, TypeEntry par, boolean minOccurs0) 
    {
        String type = ((SymTabEntry) par ).getName(); 

        // The full name is looked up without stripping dimensions, so an unmapped name yields a
        // null type id and the generated text then contains the word "null".
        String type_id = (String) Helper.valueTypeMappings.get(type);
        
        return typeToElement( constant , par, type_id, minOccurs0 );
    }

    /**
     * Compute the majiking *.populateTypeMap() 
     */
    public static String typeToComplexElement(String constant, ElementDecl par)
    {
        return typeToComplexElement( constant, par.getType(), par.getMinOccursIs0(), false);
    }
    
    /**
     * Compute the majiking *.populateTypeMap() 
     */
    public static String typeToComplexElement(String constant, TypeEntry par, boolean minOccurs0, boolean isType)
    {
        String refType = ((SymTabEntry) par).getName(); 
        String refTypeName = null;

        if (par.getRefType() != null) 
        {
          refType = par.getRefType().getName();
        }
        
        String typestr = "null";
        
        // The generated call passes null first and relies on a variable named typeMap being in
        // scope where the text is emitted.
        refTypeName = refType + ".populateTypeMap( " + typestr + ", typeMap ) ";
        
        if (isType)
        {
          return refTypeName + ";";
        }
        else
        {
          return typeToElement(constant, par, refTypeName, minOccurs0);
        }
    }
    
    /**
     * Create the JSR 172 Element... 
     */
    public static String typeToElement(String constant, TypeEntry par, String typesig, 
                                       boolean minOccurs0)
    {
        String nillable = "false";
        String min_occurs = "1";
        // Min occurs is "0" when the element is optional and "1" otherwise; max occurs stays "1"
        // unless the type is an array.
        if( minOccurs0 == true)
            min_occurs = "0";

        String max_occurs = "1";
        
        // Nillable is decided by the base type name through isNillable.
        if( Helper.isNillable(par) )
            nillable = "true";
        
        // arrays get an unbounded max_occurs
        String name = ((SymTabEntry) par ).getName(); 
        String dim = par.getDimensions();
        if( dim != null && dim.length() > 0)
        {
          int s = name.indexOf('[');
          if( s != -1)
          {
            // -1 is written as max occurs for arrays, and the same dimension rule as the other
            // helpers decides what counts as an array.
            max_occurs = "-1";
          }
        }
        
        return "new javax.microedition.xml.rpc.Element (" + constant + ", " + typesig + 
                ", " + min_occurs + ", " + max_occurs + ", " + nillable + ");";
    }
    
   


    public static String toConstant(QName name)
    {
      // The local part goes through the Axis Java-name mapping, while the String overload below
      // only replaces dots, so the two can give different constants for the same name.
      return "__QNAME_" + JavaUtils.xmlNameToJava( name.getLocalPart() );
    }
    
    public static String toConstant(String name)
    {
      return "__QNAME_" + name.replace('.', '_');
    }
    
    public static String toElemName(QName name)
    {
      // A null name gives the literal text "null" rather than throwing; toTypeName and toLocalVar
      // have no such guard.
      if( name == null)
        return "null";
      
      return "__ELEM_" + toLocalVar( name );
    }

    public static String toTypeName(QName name)
    {
      return "__TYPE_" + toLocalVar( name );
    }

    public static String toLocalVar(QName name)
    {
      return JavaUtils.xmlNameToJava( name.getLocalPart() );
    }
    
    public static String getNewQName(QName name)
    {
      return "javax.xml.namespace.QName " + toConstant( name ) + " = " + Utils.getNewQName( name) + ";";
    }

    /*
     * This method generates the method convertFloatToString, convertDoubleToString in the Skeleton class
     * This takes in a float or double param, and returns a String which represents the float or double
     * value appropriately taking care of NaN, INF, -INF 
     */
    public static void doGenerateConvertFloatDouble(String floatOrDouble,PrintWriter pw, boolean numberType)
    {
        String typeStr = "";
        if ( ! numberType )
          typeStr = "Object";
      
        // The dedup key starts with pw.toString(), so a method counts as generated per writer
        // object; the same method is emitted again for a different PrintWriter, but only once per
        // writer until reset() clears the list.
        String genStr = pw.toString();
        String type = genStr+":convert"+capitalizeFirst(floatOrDouble)+typeStr+"toString:"+floatOrDouble;
        // check wether we already generated this method
        if( alreadyGenerated(type))
            return;
        methodGenerated(type);

        pw.println();
        pw.println("   protected String convert" + capitalizeFirst( floatOrDouble ) + typeStr + "toString ( " + floatOrDouble + " o )");
        pw.println("   {");
        
        // The primitive version boxes its parameter first, so one body can handle both the Float
        // and Double cases through instanceof.
        if ( numberType )
          pw.println("       Object obj = (Object)new " + capitalizeFirst( floatOrDouble ) +"(o);");
        else
          pw.println("       Object obj = (Object)o;");
          
        pw.println("       double data = 0.0;");
        pw.println("       if (obj instanceof Float) {");
        pw.println("           data = ((Float) obj).doubleValue();");
        pw.println("       } else {");
        pw.println("           data = ((Double) obj).doubleValue();");
        pw.println("       }");
        
        pw.println("       if (Double.isNaN(data)) {");
        pw.println("           return \"NaN\";");
        pw.println("       } else if (data == Double.POSITIVE_INFINITY) {");
        pw.println("           return \"INF\";");
        pw.println("       } else if (data == Double.NEGATIVE_INFINITY) {");
        pw.println("           return \"-INF\";");
        pw.println("       }");
        // Finite values fall through to the wrapper's own toString(); only NaN and the two
        // infinities get the spelled tokens used by the parse methods.
        pw.println("       return obj.toString();"); //return the String value of float or double returned by obj.
        pw.println("   }");
        pw.println();
    }
    
    /*
     * This method generates the method parseToFloat, parseToDouble in the Skeleton class
     * This takes in a String and converts it to primitive float or double after taking care 
     * of the float and double values - NaN, INF, -INF
     */
    public static void doGenerateParseFloatDouble(String floatOrDouble, String wrapperType,PrintWriter pw)
    {
        String genStr = pw.toString();
        String type = genStr+":parseTo"+wrapperType+":Object";
        // check wether we already generated this method
        if( alreadyGenerated(type))
            return;
        methodGenerated(type);

        pw.println();
        pw.println("   protected " + floatOrDouble + " parseTo" + wrapperType + "( Object o )");
        pw.println("   {");
        pw.println("        " + floatOrDouble + " result = 0;");
        pw.println("        if (o != null) {");
        pw.println("           if (o instanceof String) {");
        pw.println("              String s = (String)o;");
        pw.println("              if (\"NaN\".equals( s )) {");
        pw.println("                 result = " + wrapperType + ".NaN;");
        pw.println("              } else if (\"INF\".equals( s )) {");
        pw.println("                 result = " + wrapperType + ".POSITIVE_INFINITY;");
        pw.println("              } else if (\"-INF\".equals( s )) {");
        pw.println("                 result = " + wrapperType + ".NEGATIVE_INFINITY;");
        pw.println("              } else {");
        pw.println("                  try {");
        pw.println("                     result = " + wrapperType + ".parse" + wrapperType + "( s );");
        // A malformed string is swallowed and the result stays 0 for primitives and null for
        // wrappers, so callers can't tell a bad value from a real zero or absent one.
        pw.println("                  } catch (Throwable t) {");
        pw.println("                  }");
        pw.println("              }");
        pw.println("           } else {");
        pw.println("              result = ((" + wrapperType + ")o)." + floatOrDouble + "Value();");
        pw.println("           }");
        pw.println("        }");
        pw.println("        return result;");
        pw.println("   }");
        pw.println();
    }
    
    /*
     * This method generates the method parseToFloatObject, parseToDoubleObject in the Skeleton class
     * If there is a Float or Double element in the returned Object array, this method returns the Float or 
     * Double element by taking care of NaN, INF, -INF
     */
    public static void doGenerateParseFloatDoubleObject (String typeName, PrintWriter pw)
    {
        String genStr = pw.toString();
        String type = genStr+":parseTo"+typeName+"Object:Object";
        // check wether we already generated this method
        if( alreadyGenerated(type))
            return;
        methodGenerated(type);

        pw.println();
        pw.println("   protected " + typeName + " parseTo" + typeName + "Object( Object o )");
        pw.println("   {");
        pw.println("        " + typeName + " result = null;");
        pw.println("        if (o != null) {");
        pw.println("           if (o instanceof String) {");
        pw.println("              String s = (String)o;");
        pw.println("              if (\"NaN\".equals( s )) {");
        pw.println("                 result = new " + typeName + "(" + typeName + ".NaN);");
        pw.println("              } else if (\"INF\".equals( s )) {");
        pw.println("                 result = new " + typeName + "(" + typeName + ".POSITIVE_INFINITY);");
        pw.println("              } else if (\"-INF\".equals( s )) {");
        pw.println("                 result = new " + typeName + "(" + typeName + ".NEGATIVE_INFINITY);");
        pw.println("              } else {");
        pw.println("                  try {");
        pw.println("                     result = new " + typeName + "( s );");
        pw.println("                  } catch (Throwable t) {");
        pw.println("                  }");
        pw.println("              }");
        pw.println("           } else {");
        pw.println("              result = ((" + typeName + ")o);");
        pw.println("           }");
        pw.println("        }");
        pw.println("        return result;");
        pw.println("   }");
        pw.println();
    }

    /*
     * This method generates the method parseToFloatArray, parseToDoubleArray in the Skeleton class
     * This takes in a Object array and parses the values into primitive Float Array or Double Array 
     * by calling parseToFloat or parseToDouble and takes care of NaN, INF, -INF
     */
    public static void doGenerateParseFloatDoubleArray(String floatOrDouble,String wrapperType,PrintWriter pw)
    {
        String genStr = pw.toString();
        String type1 =  genStr + ":parseTo" + wrapperType + "Array:Object";
        if(alreadyGenerated(type1))
            return;
        methodGenerated(type1);

        pw.println();
        pw.println("   protected "+ floatOrDouble + "[] parseTo" + wrapperType + "Array( Object o )");
        pw.println("   {");
        pw.println("      " + floatOrDouble + "[] result = null;");
        pw.println("      if (o != null) {");
        // The generated code casts to Object[] and calls the scalar parser per element, so this
        // depends on doGenerateParseFloatDouble being emitted into the same class.
        pw.println("         Object[] objs = (Object[])o;");
        pw.println("         result\t= new " + floatOrDouble + "[ objs.length ];");
        pw.println("         for (int i = 0; i < result.length; i++ ) {");
        pw.println("         \tresult[ i ] = parseTo" + wrapperType + " ( objs[i] );");
        pw.println("         }");
        pw.println("      }");
        pw.println("      return result;");
        pw.println("   }" );
    }
    
    /*
     * This method generates the method convertFloatArraytoStringArray, convertDoubleArraytoStringArray in the Skeleton class
     * This takes in a float[] or double[] param, and returns String[] which represents the float[] or double[] 
     * value appropriately taking care of NaN, INF, -INF 
     */
    public static void doGenerateConvertFloatDoubleArray(String floatOrDouble,PrintWriter pw, boolean numberType)
    {
        String typeStr = "";
        if ( ! numberType )
          typeStr = "Object";
        String genStr = pw.toString();
        String type1 =  genStr + ":convert" + capitalizeFirst(floatOrDouble) + typeStr + "ArraytoStringArray:Object";
        if(alreadyGenerated(type1))
            return;
        methodGenerated(type1);

        pw.println();
        pw.println("   protected String[] convert" + capitalizeFirst( floatOrDouble ) + typeStr + "ArraytoStringArray( Object o )");
        pw.println("   {");
        pw.println("      String[] result = null;");
        pw.println("      if (o != null) {");
        // The cast is to the primitive array type even when typeStr is "Object", and each element
        // goes to the matching scalar converter, which must be generated as well.
        pw.println("         " + floatOrDouble + "[] objs = (" + floatOrDouble + "[])o;");
        pw.println("         result\t= new String[ objs.length ];");
        pw.println("         for (int i = 0; i < result.length; i++ ) {");
        pw.println("         \tresult[ i ] = convert" + capitalizeFirst( floatOrDouble ) + typeStr + "toString ( objs[i] );");
        pw.println("         }");
        pw.println("      }");
        pw.println("      return result;");
        pw.println("   }" );
    }

    /*
     * This method generates the method parseToFloatObjectArray, parseToDoubleObjectArray in the Skeleton class
     * This takes in a Object array and returns the 
     * Float array or Double array 
     */
    public static void doGenerateParseFloatDoubleObjectArray(String typeName, PrintWriter pw)
    {
          String genStr = pw.toString();
          String type1 =  genStr + ":parseTo" + typeName + "ObjectArray:Object";
          if ( alreadyGenerated(type1) )
              return;
          methodGenerated(type1);

          pw.println();
          pw.println("   protected " + typeName + "[] parseTo" + typeName + "ObjectArray( Object o )");
          pw.println("   {");
          pw.println("      " + typeName + "[] result = null;");
          pw.println("      if (o != null) {");
          pw.println("         Object[] objs = (Object[])o;");
          pw.println("         result\t= new " + typeName + "[ objs.length ];");
          pw.println("         for (int i = 0; i < result.length; i++ ) {");
          // Each element goes through the Object parser, so that method must be generated in the
          // same output too.
          pw.println("         \tresult[ i ] = parseTo" + typeName + "Object( objs[i] );");
          pw.println("         }");
          pw.println("      }");
          pw.println("      return result;");
          pw.println("   }" );
     }

    public static String getDefaultValue(TypeEntry parType)
    {
        String defaultValue="";
        // Only int and boolean get a default; any other type gives "".
        if(((SymTabEntry)parType).getName().equals("int"))
        {
             defaultValue="0";    
        }
        else if (((SymTabEntry)parType).getName().equals("boolean"))
        {
             defaultValue="false";
        }
        return defaultValue;
    }

    public static WSDLWizardPageData getStubData()
    {
      return stubData;
    }

    public static void setStubData(WSDLWizardPageData stubData)
    {
      Helper.stubData = stubData;
    }

    // the schema types that the user chose to marshal with custom classes
    private static Vector customDefinedQNames = null;

    /**
     * Sets the QNames of the custom marshalled types; null clears them.
     */
    public static void setCustomDefinedQNames(Vector qnames)
    {
      customDefinedQNames = qnames;
    }

    public static boolean isCustomDefinedType(QName qname)
    {
      return customDefinedQNames != null && customDefinedQNames.contains(qname);
    }

    /**
     * Returns the Java class name of the type, for example "com.acme.Quote".
     */
    public static String customkeyValue(QName qname)
    {
      return Utils.makePackageName(qname.getNamespaceURI()) + "." + Utils.getJavaLocalName(qname.getLocalPart());
    }
    
    // ----------------------------------------------------------------------
    //
    // This stuff avoids generating DOUBLE FLOAT methods more then once to 
    // avoid duplicates
    //
    protected static Vector generatedMethods;

    /**
     * Dedup lookup by string equality over a Vector, so the cost grows linearly with the number of
     * methods generated since the last reset().
     */
    protected static boolean alreadyGenerated(String string) {
        return generatedMethods.contains(string);
    }

    protected static void methodGenerated(String string) {
        generatedMethods.add(string);
    }
    
    /**
     * Clears the dedup list so the float and double helper methods are emitted again; without it,
     * a later run that reuses a writer key would skip methods the new output needs.
     */
    public static void reset()
    {
      generatedMethods = new Vector();
    }
}
