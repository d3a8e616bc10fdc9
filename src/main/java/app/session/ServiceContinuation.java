/*
 * Resumes a suspended DeviceRepository.load call: invokeSuspend saves the resumed value in result,
 * sets label's top bit and calls load again with a null argument and itself.
 */
package app.session;

import D3.c_2;

public final class ServiceContinuation extends c_2 {
    public int label;
    public Object result;
    public final DeviceRepository repository;

    public ServiceContinuation(DeviceRepository deviceRepository, c_2 continuation)
    {
        super(continuation);
        repository = deviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        label = label | 0x80000000;
        return repository.load(null, this);
    }
}
