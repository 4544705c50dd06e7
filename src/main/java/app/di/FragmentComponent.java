package app.di;

import component.GeneratedComponent;
import viewmodel.ViewModelFactory;

/**
 * Declares ViewModelFactory's component entry point together with the generated-component marker.
 */
public abstract class FragmentComponent implements ViewModelFactory.ComponentEntryPoint, GeneratedComponent {
}
